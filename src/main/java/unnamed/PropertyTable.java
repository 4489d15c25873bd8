/*
 * Wraps a Hashtable behind a small map interface plus a public label; equality and hashing come
 * from the stored entries alone.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

public final class PropertyTable {
    private Hashtable table = new Hashtable();
    public String label = "";

    public PropertyTable(String label) {
        table = new Hashtable();
        this.label = label;
    }

    public PropertyTable() {
        table = new Hashtable();
    }

    public final Object get(Object obj) {
        return table.get(obj);
    }

    public final void clear() {
        table.clear();
    }

    public final Enumeration keys() {
        return table.keys();
    }

    @Override
    public final boolean equals(Object obj) {
        // The label is left out, so tables holding the same pairs compare equal and, matching
        // hashCode, hash alike.
        return obj instanceof PropertyTable && table.equals(((PropertyTable) obj).table);
    }

    @Override
    public final int hashCode() {
        return table.hashCode();
    }

    /**
     * Hashtable rejects a null key or value with NullPointerException.
     */
    public final void put(Object key, Object value) {
        table.put(key, value);
    }

    public final void remove(Object key) {
        table.remove(key);
    }
}
