package unnamed;

/** The items in the eight quick slots, keyed "0" to "7". */
public final class PointIndex {
    public static PointIndex lookup = new PointIndex();
    public PropertyTable map = new PropertyTable();
}
