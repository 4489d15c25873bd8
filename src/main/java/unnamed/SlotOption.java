package unnamed;

public final class SlotOption
{
    public String name;

    public String label;

    public int count;

    public int index;

    /**
     * How far the label's pixel width exceeds the available width,
     * plus 30 when it does; zero or negative otherwise.
     */
    public int labelWidth;

    public short code;

    /**
     * This starts as KIND_UNSET until a constructor sets it.
     */
    public byte kind = -1;

    public static byte KIND_UNSET = -1;
    public static byte KIND_PRIMARY = 0;
    public static byte KIND_SECONDARY = 1;
    public static byte KIND_TERTIARY = 2;

    public SlotOption()
    {
    }

    /**
     * Records the given values and computes how far the label in pixels
     * exceeds the available width.
     */
    public SlotOption(String name, String label, int index, int count, short code, byte kind)
    {
        this.name = name;
        this.label = label;
        this.count = count;
        this.index = index;
        this.code = code;
        this.kind = kind;

        // Available width is min(260, MAX_WIDTH) - 130 pixels.
        int half = 260;
        // With MAX_WIDTH of at least 260 the available width is 130. A 150-pixel label then
        // exceeds it by 20, so labelWidth becomes 50.
        if (half > Layout.MAX_WIDTH) half = Layout.MAX_WIDTH;
        half -= 130;
        this.labelWidth = Fonts.DEFAULT_FONT.getWidth(label) - half;
        if (this.labelWidth > 0) this.labelWidth = this.labelWidth + 30;
    }
}
