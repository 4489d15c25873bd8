package unnamed;

/** The game clock in ms, read once each tick of the game loop. */
public final class Clock {
    public static long nowMillis = System.currentTimeMillis();
}
