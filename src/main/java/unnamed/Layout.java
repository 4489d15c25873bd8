package unnamed;

public final class Layout {
    public static int MAX_WIDTH = 260;
    /** How many slots are laid out. */
    public static int slotCount;
}
