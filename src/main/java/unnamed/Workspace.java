/*
 * Holds a slot array whose length is picked from a numeric mode, alongside a mode field and a
 * marker that starts at -1.
 */
package unnamed;

public final class Workspace {
    public SlotEntry[] slots;
    public int mode;
    public long marker = -1;

    /**
     * Leaves slots null.
     */
    public Workspace() {

    }

    public Workspace(int mode) {
        // SlotEntry count depends on the mode; other modes leave slots unset
        if (mode == 0)
            slots = new SlotEntry[5];
        if (mode == 2)
            slots = new SlotEntry[15];
        if (mode == 1)
            slots = new SlotEntry[20];
        // Modes 4 and 5 both yield two entries, each starting null.
        if (mode == 4)
            slots = new SlotEntry[2];
        if (mode == 5)
            slots = new SlotEntry[2];
        if (mode == 3)
            slots = new SlotEntry[24];
    }

}
