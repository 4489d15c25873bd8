package unnamed;

public final class DataStore {
    /** The upgrade archives loaded from the server. */
    public static SaveData[] upgrades;
}
