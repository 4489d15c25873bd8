package unnamed;

public final class World {
    /** The y of the water line boats settle on. */
    public static int waterY = 200;
}
