package unnamed;

/** One line of an item's description with its two colours. */
public final class ItemInfo {
    public int id, value;
    public String text;
    public byte color, border;

    public ItemInfo(int id, int value, String text, byte color, byte border) {
        this.id = id;
        this.value = value;
        this.text = text;
        this.color = color;
        this.border = border;
    }
}
