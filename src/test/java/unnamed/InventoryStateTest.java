/*
 * Checks how inventory sets tie items to slots through shared static registries, and the log line
 * each operation adds. The helpers build an item of a type bound to a slot id and register a set.
 * reset empties every registry used here.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

public class InventoryStateTest {
    static ItemData point(int type, int slotId) {
        ItemData p = new ItemData((byte) type, (short) 0, (short) 0, "", (byte) 0);
        p.slotId = (short) slotId;
        return p;
    }

    static InventoryState state(int mode, int... slots) {
        InventoryState s = new InventoryState();
        s.mode = (byte) mode;
        s.slots = new short[slots.length];
        for (int i = 0; i < slots.length; i++)
            s.slots[i] = (short) slots[i];
        ItemRegistry.states.addElement(s);
        return s;
    }

    @After
    public void reset() {
        ItemRegistry.points.removeAllElements();
        ItemRegistry.states.removeAllElements();
        PointIndex.lookup.map.clear();
        DialogManager.getInstance().marks.clear();
        PlayerInfo.lines.removeAllElements();
    }

    @Test
    public void refreshMissingKeysAndOneFlag() {
        PointIndex.lookup.map.put("0", point(3, 40));
        PointIndex.lookup.map.put("5", point(1, 41));
        InventoryState other = state(0), inv = state(0);
        other.flag = 1;
        inv.refresh((byte) 1);
        // Lookup keys "0" and "5" fill slots 0 and 5 with their items' slot ids, 40 and 41; every
        // other of the eight slots becomes -1.
        assertArrayEquals(new short[] {40, -1, -1, -1, -1, 41, -1, -1}, inv.slots);
        // Only the refreshed set keeps flag 1; the other registered set's flag is cleared.
        assertEquals(0, other.flag);
        assertEquals(1, inv.flag);
        assertEquals("Set 2 equipped", PlayerInfo.lines.elementAt(0));
    }

    @Test
    public void recountMarksTypeThree() {
        ItemRegistry.points.addElement(point(2, 40));
        ItemRegistry.points.addElement(point(3, 41));
        ItemRegistry.points.addElement(point(3, -1));
        state(0, 40, 41, -1).recount();
        PropertyTable marks = DialogManager.getInstance().marks;
        // Only slot 41 is both listed and held by a type-3 item, so only it is marked, with 3.
        // Slot -1 is skipped even though a type-3 item holds it.
        assertEquals(Byte.valueOf((byte) 3), marks.get("41"));
        assertNull(marks.get("40"));
        assertNull(marks.get("-1"));
        assertEquals("Set 1 counted", PlayerInfo.lines.elementAt(0));
    }

    @Test
    public void applyAllModesTwiceAndActor() {
        ItemData both = point(3, 50), second = point(3, 51), notThree = point(1, 50), unowned = point(3, 52),
                indexed = point(3, 51);
        for (ItemData p : new ItemData[] {both, second, notThree, unowned})
            ItemRegistry.points.addElement(p);
        PointIndex.lookup.map.put("2", indexed);
        state(0, 50);
        state(1, 50, 51);
        InventoryState.applyAll(false);
        // Slot 50 is in both sets, so its type-3 item counts 2. Slot 51 gives 1 to both its
        // registered and its indexed item. Type 1 and the unlisted slot 52 stay at -1.
        assertEquals(2, both.count);
        assertEquals(1, second.count);
        assertEquals(1, indexed.count);
        assertEquals(-1, notThree.count);
        assertEquals(-1, unowned.count);
        InventoryState.applyAll(true);
        // applyAll(true) sets counts back to -1. With no sets registered, applyAll(false) leaves a
        // count as it was.
        assertEquals(-1, both.count);
        assertEquals(-1, indexed.count);
        ItemRegistry.states.removeAllElements();
        both.count = 7;
        InventoryState.applyAll(false);
        assertEquals(7, both.count);
    }
}
