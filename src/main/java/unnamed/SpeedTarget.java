package unnamed;

/** What a speed move may follow; the effects pass none. */
public final class SpeedTarget {
}
