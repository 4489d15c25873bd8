package unnamed;

public final class BorderedPanelRenderer {
    /** The side of an item slot. */
    public static int bufferSize = 30;
}
