/*
 * Tests smaller UI parts, mostly by comparing a drawn image with one drawn by hand from the same
 * fonts and images: typewriter text, TabDialog stacking and type, TextButton input through
 * CommandHandler, CoolDownIcon's frames and countdown, and SlotOption's label width. image, px and
 * band come from ListsTest; all compares every row of a 320-high image. The tests set static state
 * such as focus, form, tabs, frames and layout width, and put several of these back at the end.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.ListsTest.image;
import static unnamed.ListsTest.px;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;

import org.junit.Test;

import main.GameMidlet;

public class UiPartsTest {

    static int[] all(javax.microedition.lcdui.Image i) {
        return ListsTest.band(i, 0, 320);
    }

    /** Display shows a screen on its event thread. */
    static Object shown(Object want) throws InterruptedException {
        Display d = Display.getDisplay(GameMidlet.midlet);
        // The switch happens on the display's event thread, so this polls up to 1 s and returns
        // whatever is current, which an assertSame then shows.
        for (int i = 0; i < 100 && d.getCurrent() != want; i++) {
            Thread.sleep(10);
        }
        return d.getCurrent();
    }

    @Test
    public void typewriterClampsWrapsStepsAndCompletes() {
        Emulator.start();
        String text = ListsTest.TEXT;
        TypewriterText t = new TypewriterText();
        t.start(text, 0, 5, 10, 1000, Fonts.textFont);
        // Wrapping at Screen.width - 10 must give more than one line for the later all-lines check
        // to mean anything.
        String[] lines = Fonts.textFont.splitFontArray(text, Screen.width - 10);
        assertTrue(lines.length > 1);
        t.step();
        t.step();
        var got = image();
        var want = image();
        t.draw(new Graphics(got.getGraphics()), 0);
        Fonts.textFont.drawString(new Graphics(want.getGraphics()), lines[0].substring(0, 4), 5, 10, 0);
        assertArrayEquals(all(want), all(got));
        // The first call reveals every line (centred in mode 2), the next starts over.
        assertFalse(t.checkComplete());
        got = image();
        want = image();
        t.draw(new Graphics(got.getGraphics()), 2);
        for (int i = 0; i < lines.length; i++) {
            Fonts.textFont.drawString(new Graphics(want.getGraphics()), lines[i], 5 + 115, 10 + i * Fonts.lineHeight, 2);
        }
        assertArrayEquals(all(want), all(got));
        assertTrue(t.checkComplete());
    }

    @Test
    public void tabDialogShowsAndKeepsItsType() {
        Emulator.start();
        TabDialog a = new TabDialog(), b = new TabDialog();
        a.leftCmd = new CaptionLabel("Ok", 1, null);
        a.leftCmd.posClickCmd = 7;
        // A popup, a held key 5 and a pressed pointer exist before Show, which must leave the main
        // menu active, clear both inputs and reset posClickCmd from 7 to 0.
        Game.popupMenu.startAt(new ElementList(), 2, "Popup");
        GameMidlet.screen.keyPressed(javax.microedition.lcdui.Canvas.KEY_NUM5);
        GameMidlet.screen.pointerPressed(1, 1);
        a.Show();
        assertSame(a, GameEngine.currentTab);
        assertSame(MainMenu.getInstance(), Game.canvas.activeScreen);
        assertFalse(MainCanvas.keyHold[5] || MainCanvas.pointerPressed);
        assertEquals(0, a.leftCmd.posClickCmd);
        b.Show(a);
        // Show(null) after Show(a) leaves b current and keeps a as its parent.
        b.Show(null);
        assertSame(b, GameEngine.currentTab);
        assertSame(a, b.parentTab);
        GameEngine.primaryTab = a;
        GameEngine.secondaryTab = b;
        // Only the secondary tab b gets the type; a keeps 0.
        TabDialog.setTypeTab((byte) 1);
        assertEquals(1, b.m_TypeTab);
        assertEquals(0, a.m_TypeTab);
        // True while b, of type 1, is current; false once a, of type 0, is shown again.
        assertTrue(TabDialog.setCurTypetab((byte) 0));
        a.Show();
        assertFalse(TabDialog.setCurTypetab((byte) 0));
        // Clears the static tabs for other tests.
        GameEngine.primaryTab = GameEngine.secondaryTab = GameEngine.currentTab = null;
    }

    static void press(TextButton button, String label) {
        // The handler picks its action by the command's label, so "OK" and "Cancel" take different
        // paths.
        new CommandHandler(button).commandAction(new Command(label, Command.OK, 1), button.input);
    }

    @Test
    public void textInputOkAndCancelThroughCommandHandler() throws Exception {
        Emulator.start();
        TextButton button = new TextButton("Name", 20);
        button.setValue("old");
        button.start();
        assertSame(button.input, shown(button.input));
        assertTrue(TextButton.pending);
        button.input.setString("Bob");
        // Setting the form active with typed text checks that OK clears both.
        InputFormState.active = true;
        InputFormState.getField().textBox.setValue("typed");
        press(button, "OK");
        assertEquals("Bob", button.getText());
        assertFalse(TextButton.pending || button.shown || InputFormState.active);
        assertEquals("", InputFormState.getField().textBox.getText());
        assertSame(GameMidlet.screen, shown(GameMidlet.screen));
        // The edit item's listener gets the accepted text; the select item starts its listener.
        FocusState.current = FocusState.editItem;
        FocusState.editItem.listener.target = button;
        button.start();
        button.input.setString("after");
        press(button, "OK");
        assertEquals("after", button.getText());
        assertEquals("after", FocusState.editItem.listener.getText());
        FocusState.current = FocusState.selectItem = new FocusState();
        FocusState.selectItem.listener.target = button;
        button.start();
        press(button, "OK");
        assertNotNull(FocusState.selectItem.listener.input);
        // Cancel keeps the value and ends the form.
        FocusState.current = FocusState.selectItem = null;
        FocusState.editItem.listener.target = null;
        InputFormState.active = true;
        button.start();
        button.input.setString("Zed");
        press(button, "Cancel");
        assertEquals("after", button.getText());
        assertFalse(InputFormState.active);
        assertSame(GameMidlet.screen, shown(GameMidlet.screen));
    }

    @Test
    public void coolDownIconDrawsRowSecondsAndFlash() {
        Emulator.start();
        CoolDownIcon icon = CoolDownIcon.getDelay(901);
        // getDelay keeps one icon per id.
        assertSame(icon, CoolDownIcon.getDelay(901));
        assertNotSame(icon, CoolDownIcon.getDelay(902));
        // A sheet whose rows (40 apart) are coloured by index.
        var sheet = javax.microedition.lcdui.Image.createImage(32, 200);
        var sg = sheet.getGraphics();
        for (int r = 0; r < 5; r++) {
            sg.setColor(0x100000 * (r + 1));
            sg.fillRect(0, r * 40, 32, 40);
        }
        FrameRenderer large = IconFrames.largeFrame;
        // Frames of 32x40 on the test sheet; the original renderer is put back below.
        IconFrames.largeFrame = new FrameRenderer(new Image(sheet), 32, 40);
        icon.totalMs = 10000;
        // 7000 ms left: row 1 and "7"; 450 ms: row 4 and "0.4".
        int[][] cases = {{7000, 1}, {450, 4}};
        for (int[] c : cases) {
            icon.remainingMs = c[0];
            var got = image();
            var want = image();
            icon.draw(new Graphics(got.getGraphics()), 20, 30, 40);
            Graphics w = new Graphics(want.getGraphics());
            w.drawRegion(IconFrames.largeFrame.frameImage, 0, c[1] * 40, 32, 32, 0, 20, 30, 0);
            // The seconds text is centred at x 36, i.e. 20 plus half the 32-pixel frame.
            Fonts.normal.drawString(w, c[0] > 1000 ? "7" : "0.4", 36, 41, 2);
            // Checks the frame's own colour, apart from the text.
            assertEquals(0x100000 * (c[1] + 1), px(got, 21, 31));
            assertArrayEquals(all(want), all(got));
        }
        IconFrames.largeFrame = large;
        // Just after the end it flashes; then nothing.
        for (int ms = -100; ms >= -150; ms -= 50) {
            icon.remainingMs = ms;
            var got = image();
            icon.draw(new Graphics(got.getGraphics()), 20, 30, 24);
            // At -100 the flash colour is at (32, 42); at -150 nothing is drawn and the pixel
            // stays white.
            assertEquals(ms > -150 ? 0xEEEECC : 0xFFFFFF, px(got, 32, 42));
        }
    }

    @Test
    public void slotOptionLabelWidthIsTheOverflowPlus30() {
        Emulator.start();
        String label = "A rather long label that overflows";
        int width = Fonts.DEFAULT_FONT.getWidth(label), max = Layout.MAX_WIDTH;
        // Text wider than the limit gives its width - 130 + 30; "Ok" fits and gives width - 130,
        // which is negative, without the 30.
        assertEquals(width - 130 + 30, new SlotOption("n", label, 0, 1, (short) 0, (byte) 0).labelWidth);
        assertEquals(Fonts.DEFAULT_FONT.getWidth("Ok") - 130, new SlotOption("n", "Ok", 0, 1, (short) 0, (byte) 0).labelWidth);
        Layout.MAX_WIDTH = 200;
        // With MAX_WIDTH 200 the amount subtracted is 70 instead of 130; the old width is put back
        // afterwards.
        assertEquals(width - 70 + 30, new SlotOption("n", label, 0, 1, (short) 0, (byte) 0).labelWidth);
        Layout.MAX_WIDTH = max;
    }
}
