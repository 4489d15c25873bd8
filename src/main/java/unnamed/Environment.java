package unnamed;

/** The look of the current map; mode 2 draws no dark wake. */
public final class Environment {
    public static Environment current = new Environment();
    public int mode;
}
