package unnamed;

/** Which item has the focus: the edit item, the select item or another. */
public final class FocusState {
    public static FocusState current, editItem = new FocusState(), selectItem;
    public TextButton listener = new TextButton("", 64);
}
