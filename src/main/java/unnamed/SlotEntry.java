/*
 * Holds one slot's kind, grid column and row, and count, with a visibility flag that starts false.
 */
package unnamed;

public final class SlotEntry {
    public byte kind;
    public short col;
    public short row;
    public short count;
    public boolean visible = false;

    public SlotEntry(byte kind, short col, short row, short count) {
        this.kind = kind;
        this.col = col;
        this.row = row;
        this.count = count;
    }
}
