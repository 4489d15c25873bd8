package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import main.GameMidlet;

/** A field whose text is typed in a full-screen text box with OK and Cancel. */
public final class TextButton {
    /** True while a text box is open. */
    public static boolean pending;
    public TextBox input;
    public String title, value = "";
    public int maxSize;
    public boolean shown;
    /** What an edit or select item acts on; null when nothing. */
    public Object target;

    public TextButton(String title, int maxSize) {
        this.title = title;
        this.maxSize = maxSize;
    }

    public static void show(TextButton button, boolean shown) {
        button.shown = shown;
    }

    public final void setValue(String value) {
        TextStore.instance.text = this.value = value;
    }

    public final String getText() {
        return value;
    }

    /** Opens the text box over the game. */
    public final void start() {
        input = new TextBox(title, value, maxSize, TextField.ANY);
        input.addCommand(new Command("OK", Command.OK, 1));
        input.addCommand(new Command("Cancel", Command.CANCEL, 2));
        input.setCommandListener(new CommandHandler(this));
        pending = true;
        show(this, true);
        Display.getDisplay(GameMidlet.midlet).setCurrent(input);
    }

    /** Takes the text last accepted in a text box. */
    public final void onCancel(String text) {
        value = text;
    }
}
