package unnamed;

/** The text being edited before the text box opened. */
public final class TextStore {
    public static TextStore instance = new TextStore();
    public String text = "";
}
