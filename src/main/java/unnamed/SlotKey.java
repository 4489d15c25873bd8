package unnamed;

/** A slot's key read from saved data: the key value, then its table, column, row and kind. */
public final class SlotKey {
    public byte key, table, col, row, kind;

    public SlotKey(byte key, byte table, byte col, byte row, byte kind) {
        this.key = key;
        this.table = table;
        this.col = col;
        this.row = row;
        this.kind = kind;
    }
}
