package unnamed;

public final class SpecPainter extends EffectManager {
    /** The object that stands for no object. */
    public static ObjectPool NONE = new ObjectPool();

    /** Starts a special effect: it is ready to paint until its object turns out to be NONE. */
    public static void beginPaintSpec() {
        Flags.ready = true;
    }
}
