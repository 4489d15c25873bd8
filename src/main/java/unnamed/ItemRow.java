/*
 * Lays out items in a row of square cells and, when the row is too wide, slides the drawing
 * position so every item comes into view. The constructor decides whether the row is wide and how
 * far it may scroll. update is called once per tick to move offset, and paint subtracts offset
 * from each cell's x.
 */
package unnamed;

public final class ItemRow
{
  public int spare;
  public int index;
  public byte scale;
  public short count;
  public ElementList items = new ElementList();
  private int offset;
  public boolean wide = false;
  private boolean direction = false;
  private int tick;
  private int step = 1;
  private int overflow = 0;
  private int cellSize = 29;
  private int maxWidth = 93;
  private int margin = 20;
  private boolean pending = false;
  private int nextTick;
  
  public ItemRow(int index, byte scale, short count)
  {
    this.index = index;
    this.scale = scale;
    this.count = count;
    // Each cell takes cellSize plus a 3-unit gap, less the trailing gap: 4 items give 32*4-3=125
    // and overflow 32, while 3 items give exactly 93 and are not wide.
    int width = ((this.cellSize + 3) * this.count) - 3;
    this.offset = 0;
    this.tick = 0;
    this.direction = false;
    if (width > this.maxWidth) {
      this.overflow = (width - this.maxWidth);
      this.wide = true;
    } else {
      this.wide = false;
    }
  }
  
  public final void paint(Graphics g, int x, int y)
  {
    if ((this.wide) && (this.count > 3)) {
      for (int i = 0; i < this.count; i++) {
        ((Item) items.elementAt(i))
          .paint(g, x - this.offset + (this.cellSize + 3) * i + this.cellSize / 2, y + this.cellSize / 2, this.cellSize);
      }
    } else {
      // Narrow rows draw only the first three slots, skipping empty ones.
      for (int i = 0; i < 3; i++) {
        Item item;
        if ((item = (Item) items.elementAt(i)) != null) {
          item.paint(g, x + (this.cellSize + 3) * i + this.cellSize / 2, y + this.cellSize / 2, this.cellSize);
        }
      }
    }
  }
  
  // Scrolls a row wider than maxWidth back and forth, pausing for margin ticks at each end.
  public final void update()
  {
    if (this.wide) {
      this.tick += 1;
      if (this.pending) {
        if (this.tick <= this.nextTick) {
          return;
        }
        this.pending = false;
      }
      // Offset stays still for the first 10 ticks, so scrolling starts after an initial pause.
      if (this.tick > 10) {
        if (!this.direction) {
          this.offset += this.step;
        } else {
          this.offset -= this.step;
        }
      }
      // Offset can pass an end by one step before the turn is taken.
      if ((this.offset > this.overflow) || (this.offset < 0)) {
        this.direction = (!this.direction);
        this.pending = true;
        this.nextTick = (this.tick + this.margin);
      }
    } else {
      this.offset = 0;
      this.tick = 0;
      this.pending = false;
    }
  }
}
