package unnamed;

public final class DefaultValues {
    /** How long, in ms, an effect on an object lives by default. */
    public static long lifeTime = 5000;
}
