package unnamed;

public final class DelayCache {
    /** The cooldown icon of each skill id. */
    public static PropertyTable icons = new PropertyTable();
}
