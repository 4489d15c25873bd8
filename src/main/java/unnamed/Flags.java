package unnamed;

public final class Flags {
    /** Whether the special effect has its object and paints. */
    public static boolean ready;
}
