package unnamed;

/** The player's info lines, newest last. */
public final class PlayerInfo {
    public static ElementList lines = new ElementList();

    public static void addInfoPlayerNormal(String text, String note) {
        lines.addElement(note == null || note.length() == 0 ? text : text + " " + note);
    }
}
