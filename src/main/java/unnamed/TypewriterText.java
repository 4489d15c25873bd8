/*
 * Reveals wrapped text two characters per step, one line after another. start splits the text into
 * lines that fit the box width and rewinds to the first character. Each step call adds to the
 * revealed part, and draw paints every finished line in full plus the visible prefix of the
 * current line. checkComplete either jumps straight to the fully shown text or, if it is already
 * shown, rewinds it. start must run before the other methods, because they all read the line array
 * it builds.
 */
package unnamed;

public final class TypewriterText {
  private BitmapFont drawer;
  private String[] lines;
  private int charIndex;
  private int lineIndex;
  private boolean active = false;
  private int x;
  private int y;
  private int width;
  private int startX;
  /**
   * The second argument is ignored; for example, with a screen width of 240, a requested width of
   * 300 is clamped to 230.
   */
  public final void start(String text, int unused, int startX, int y, int width, BitmapFont drawer) {
    this.drawer = drawer;
    this.startX = startX;
    this.y = y;
    this.width = width;
    // keep the text box inside the screen
    if (this.width > Screen.width - 10) {
      this.width = Screen.width - 10;
    }
    this.lines = drawer.splitFontArray(text, this.width);
    this.x = this.startX;
    this.active = true;
    this.charIndex = 0;
    this.lineIndex = 0;
  }

  /**
   * A first call while text is still appearing shows all lines and returns false; a second call
   * rewinds both indices to zero and returns true.
   */
  public final boolean checkComplete() {
    if (this.lineIndex < this.lines.length) {
      this.lineIndex = this.lines.length;
      this.charIndex = 0;
      return false;
    }
    this.lineIndex = 0;
    this.charIndex = 0;
    return true;
  }

  public final void step() {
    if (!this.active || this.lineIndex >= this.lines.length) return;
    // For a line of length 5, charIndex goes 2, then 4, then 6; at 6 the line counts as finished
    // and the next line starts from zero.
    this.charIndex += 2;
    if (this.charIndex >= this.lines[this.lineIndex].length()) {
      this.charIndex = 0;
      ++this.lineIndex;
    }
  }

  public final void draw(Graphics g, int mode) {
    int baseY = this.y;
    // Mode 2 draws each line at the box's horizontal centre with anchor value 2; every other mode
    // draws at the left edge with 0.
    if (mode == 2) {
      for (int i = 0; i < this.lineIndex; ++i) {
        this.drawer.drawString(g, this.lines[i], this.x + this.width / 2, baseY + i * Fonts.lineHeight, 2);
      }
      if (this.lineIndex < this.lines.length) {
        // charIndex never exceeds the line length, because step resets it as soon as it reaches
        // that length.
        this.drawer.drawString(g, this.lines[this.lineIndex].substring(0, this.charIndex), this.x + this.width / 2, baseY + this.lineIndex * Fonts.lineHeight, 2);
      }
    } else {
      for (int i = 0; i < this.lineIndex; ++i) {
        this.drawer.drawString(g, this.lines[i], this.x, baseY + i * Fonts.lineHeight, 0);
      }
      if (this.lineIndex < this.lines.length) {
        this.drawer.drawString(g, this.lines[this.lineIndex].substring(0, this.charIndex), this.x, baseY + this.lineIndex * Fonts.lineHeight, 0);
      }
    }
  }
}
