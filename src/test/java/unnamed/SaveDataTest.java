/*
 * Checks that SaveData parses a byte stream into slot keys, display tables and codes, and tests
 * two timed helpers: SaveWriter's single delayed write and TimerOwner's one-shot callback. The
 * test streams are built byte by byte, so their layout can be read off the writes.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Test;

public class SaveDataTest {
    private static DataInputStream stream(byte[] bytes, int length) {
        return new DataInputStream(new ByteArrayInputStream(bytes, 0, length));
    }

    @Test
    public void saveDataReadsSlotKeysTablesAndCodes() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Two keys of value 7: the later replaces the earlier.
        out.write(new byte[] {2, 7, 1, 1, 1, 1, 7, 2, 3, 4, 5});
        // One table of 2 entries, each a short sizeX, a short sizeY and one byte.
        out.writeShort(1);
        out.writeByte(2);
        out.write(new byte[] {0, 10, 0, 20, 1, 0, 30, 0, 40, 0});
        // A code count, then that many shorts.
        out.writeShort(2);
        out.writeShort(-5);
        out.writeShort(600);
        out.write(new byte[] {0, 0});
        byte[] all = bytes.toByteArray(), buffer = {9, 8};

        SaveData data = new SaveData(stream(all, all.length), buffer);
        assertEquals(1, data.indexMap.size());
        SlotKey key = (SlotKey) data.indexMap.get("7");
        assertArrayEquals(new byte[] {2, 3, 4, 5}, new byte[] {key.table, key.col, key.row, key.kind});
        assertEquals(2, data.tables[0].entries.length);
        DisplayParams second = data.tables[0].entries[1];
        assertEquals(30, second.sizeX);
        assertEquals(40, second.sizeY);
        assertEquals(10, data.tables[0].entries[0].sizeX);
        assertArrayEquals(new short[] {-5, 600}, data.codes);
        assertSame(buffer, data.bufferData.bytes);

        // A stream that ends after the keys leaves the tables and codes unread, the buffer still applied.
        SaveData cut = new SaveData(stream(all, 11), buffer);
        assertEquals(1, cut.indexMap.size());
        assertNull(cut.tables);
        assertNull(cut.codes);
        assertSame(buffer, cut.bufferData.bytes);
    }

    @Test
    public void saveWriterWritesThePendingDataOnceAfterTheDelay() throws Exception {
        Emulator.start();
        SaveWriter.schedule(new byte[] {4, 2}, "saveWriterTest", 20);
        // The 20 ms delay has not passed yet, so nothing is stored.
        assertNull(SaveManager.load("saveWriterTest"));
        for (int i = 0; i < 200 && SaveManager.load("saveWriterTest") == null; i++) Thread.sleep(10);
        assertArrayEquals(new byte[] {4, 2}, SaveManager.load("saveWriterTest"));
        assertNull(SaveWriter.pending);
        // A direct save afterwards stays, as the writer writes only once.
        SaveManager.save(new byte[] {1}, "saveWriterTest");
        Thread.sleep(100);
        assertArrayEquals(new byte[] {1}, SaveManager.load("saveWriterTest"));
    }

    @Test
    public void timersFireTheirOwnerOnce() throws Exception {
        int[] runs = {0};
        TimerOwner.schedule(() -> runs[0]++, 20);
        // 150 ms leaves room for repeats; the count must still be 1.
        Thread.sleep(150);
        assertEquals(1, runs[0]);
    }
}
