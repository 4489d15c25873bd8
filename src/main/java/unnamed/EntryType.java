package unnamed;

/** The types of list entries. */
public final class EntryType {
    public static EntryType table = new EntryType();
    public int normal = 0, disabled = 1;
}
