package unnamed;

/** An entry of a list screen: its name, quantity, icon, description and stat bar. */
public final class ListEntry {
    public String name = "", description = "";
    public int type, quantity = -1, iconFrame, statValue, statMax, statKind;

    public ListEntry(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
