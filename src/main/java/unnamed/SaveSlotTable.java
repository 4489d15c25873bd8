/*
 * Holds one slot table's display entries, which SaveData fills while reading.
 */
package unnamed;

public final class SaveSlotTable {
	public DisplayParams []entries;
}
