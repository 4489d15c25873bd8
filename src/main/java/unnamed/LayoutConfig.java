package unnamed;

/** The layout of the play screen. */
public final class LayoutConfig {
    public static LayoutConfig currentLayout = new LayoutConfig();
}
