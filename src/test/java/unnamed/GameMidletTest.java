/*
 * Boots the game once in the headless emulator and checks that its first active screen is the main
 * menu, laid out for the 240-pixel-wide device.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import main.GameMidlet;

public class GameMidletTest {

    @Test
    public void startShowsTheMainMenuWithItsItems() {
        Emulator.start();
        assertSame(MainMenu.getInstance(), GameMidlet.screen.activeScreen);
        // The 240 comes from the resizable device size that Emulator passes.
        assertEquals(240, Screen.width);
        // The thirteen rows of ITEM_SPEC but id 6: there are no saved games.
        ElementList items = MainMenu.getInstance().items;
        assertEquals(12, items.size());
        assertEquals("Play", ((CaptionLabel) items.elementAt(0)).caption);
        assertEquals(12, ((CaptionLabel) items.elementAt(1)).id);
    }
}
