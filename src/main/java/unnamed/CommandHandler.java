/*
 * Handles OK and Cancel from a text input screen tied to one TextButton. OK stores the entered
 * string in the button, then acts on the first matching shared state: an active input form, the
 * focused edit item, or the focused select item. Every command returns to the full-screen game
 * screen.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import main.GameMidlet;

final class CommandHandler implements CommandListener {

    private TextButton button;

    CommandHandler(TextButton button) {
        this.button = button;
    }

    public final void commandAction(Command cmd, Displayable d) {

        TextButton.pending = false;
        TextButton.show(button, false);

        // Labels are compared by text, so any other label skips both blocks and only restores the
        // screen.
        if (cmd.getLabel().equals("OK")) {

            button.setValue(button.input.getString());

            if (InputFormState.active) {

                // The field is cleared only when its text box is non-empty; the form is
                // deactivated either way.
                if (
                    InputFormState.getField()
                    .textBox
                    .getText()
                    .length() > 0
                ) {
                    InputFormState.getField()
                    .clear();
                }
                
                InputFormState.active = false;



            } else if (FocusState.current == FocusState.editItem) {
                
                // Listeners without a target are skipped, here and for the select item.
                if (FocusState.editItem.listener.target != null) {
                   FocusState.editItem.listener.onCancel(TextStore.instance.text);
                }  

            } else if (FocusState.selectItem != null) {

                if (FocusState.current == FocusState.selectItem
                        && FocusState.selectItem.listener.target != null) {

                    FocusState.selectItem.listener.start();
                }
            }
        }


        if (cmd.getLabel().equals("Cancel")) {
            InputFormState.active = false;
        }

        // Runs for every label, including Cancel and unmatched ones.
        Display.getDisplay(GameMidlet.midlet).setCurrent(GameMidlet.screen);
        GameMidlet.screen.setFullScreenMode(true);
        System.gc();  
    }
}
