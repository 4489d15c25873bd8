package unnamed;

/** The text last accepted in a text box. */
public final class TextStore {
    public static TextStore instance = new TextStore();
    public String text = "";
}
