package unnamed;

/** The tab row of a tab dialog. */
public final class TabSelector {
}
