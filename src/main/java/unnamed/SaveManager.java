/*
 * Keeps each named value as the only record of its own store; every error is swallowed, so a
 * failed save does nothing and a failed load gives null.
 */
package unnamed;

import javax.microedition.rms.RecordStore;

/** Saves values in MIDP record stores, one store per name with one record. */
public final class SaveManager {

    public static void saveShort(short value, String name) {
        // Big-endian, for example 0x1234 is stored as bytes 0x12, 0x34.
        save(new byte[] {(byte) (value >> 8), (byte) value}, name);
    }

    public static void save(byte[] data, String name) {
        try {
            RecordStore store = RecordStore.openRecordStore(name, true);
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                // A new store's first record gets id 1, so this overwrites it in place.
                store.setRecord(1, data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
        }
    }

    public static byte[] load(String name) {
        try {
            // With false, a store that was never saved throws, so load returns null instead of
            // creating one.
            RecordStore store = RecordStore.openRecordStore(name, false);
            byte[] data = store.getNumRecords() == 0 ? null : store.getRecord(1);
            store.closeRecordStore();
            return data;
        } catch (Exception e) {
            return null;
        }
    }
}
