package unnamed;

/** The input form: whether it is open and its field. */
public final class InputFormState {
    public static boolean active;
    public static InputFormState field = new InputFormState();
    public TextButton textBox = new TextButton("", 64);

    public static InputFormState getField() {
        return field;
    }

    public final void clear() {
        textBox.setValue("");
    }
}
