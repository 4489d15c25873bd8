/*
 * Drives the main menu through the emulated canvas and checks it both by its fields and by painted
 * pixels. Each test starts from openByPointer and ends in reset, so the menu, its rows and the
 * saved-game list begin the same way every time. The helpers feed keys and ticks to the canvas,
 * paint the active screen onto a black 240x320 image and read single pixels back. slideEdge
 * follows the slide animation by its edge colour. Expected positions depend on the exact number of
 * ticks between an input and its check, so one tick more or less shifts them.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import main.GameMidlet;

public class MainMenuTest {
    /**
     * Set before every test; openListsAdmittedRowsAndSlidesIn calls openByPointer again to reset
     * them.
     */
    MainCanvas c;
    MainMenu m;

    @Before
    public void openByPointer() {
        Emulator.start();
        c = GameMidlet.screen;
        // The last input decides keyState on opening: a tap here leaves -1 (nothing highlighted),
        // while a key press before openMenu gives 0, as openListsAdmittedRowsAndSlidesIn checks.
        c.pointerPressed(239, 319);
        c.pointerReleased(239, 319);
        m = MainMenu.getInstance();
        m.openMenu();
    }

    @After
    public void reset() {
        // A saved game adds a row (13 instead of 12), so clearing it keeps row counts and indexes
        // the same for the next test.
        SaveData.savedGames.removeAllElements();
        m.openMenu();
    }

    void ticks(int n) {
        for (int i = 0; i < n; i++) {
            c.tick();
        }
    }

    void key(int gameAction) {
        c.keyPressed(c.getKeyCode(gameAction));
        // One tick lets the menu handle the key before the caller asserts.
        c.tick();
    }

    javax.microedition.lcdui.Image paint() {
        javax.microedition.lcdui.Image img = javax.microedition.lcdui.Image.createImage(240, 320);
        Graphics g = new Graphics(img.getGraphics());
        // Filling black first makes every pixel the screen leaves unpainted read 0 rather than the
        // new image's white.
        g.setColor(0);
        g.fillRect(0, 0, 240, 320);
        c.activeScreen.paint(g);
        return img;
    }

    static int rgb(javax.microedition.lcdui.Image img, int x, int y) {
        int[] p = new int[1];
        img.getRGB(p, 0, 1, x, y, 1, 1);
        // The mask drops alpha so pixels compare as 0xRRGGBB.
        return p[0] & 0xFFFFFF;
    }

    /** The x of the panel's sliding edge line (colors[3]) in the top row, or -1. */
    int slideEdge() {
        javax.microedition.lcdui.Image img = paint();
        for (int x = 0; x < 240; x++) {
            // Only row 2 is scanned; once the panel is fully open the edge colour is absent there,
            // giving -1.
            if (rgb(img, x, 2) == 0xFFEB10) {
                return x;
            }
        }
        return -1;
    }

    @Test
    public void openListsAdmittedRowsAndSlidesIn() {
        SaveData.savedGames.addElement("slot");
        // The key press before openMenu makes keyState 0, and the saved game adds the row at index
        // 9.
        c.keyPressed(Canvas.KEY_NUM1);
        m.openMenu();
        assertEquals(0, m.keyState);
        assertEquals(13, m.items.size());
        CaptionLabel saved = (CaptionLabel) m.items.elementAt(9);
        assertEquals(6, saved.id);
        assertEquals("Saved games", saved.caption);
        assertSame(Resources.menuIcons[6], saved.icon);
        SaveData.savedGames.removeAllElements();
        openByPointer();
        assertEquals(-1, m.keyState);
        assertEquals(12, m.items.size());
        // From -40 by 10 a tick: the edge (panel x + 60) goes 20, 30, 40, 50, then it is open.
        for (int x = 20; x < 60; x += 10) {
            assertEquals(x, slideEdge());
            ticks(1);
        }
        assertEquals(-1, slideEdge());
    }

    @Test
    public void keysMoveWithinTheRowsScrollAndFire() {
        key(Canvas.UP);
        assertEquals(-1, m.keyState);
        // Thirteen DOWN presses from -1 stop at 11, the last of 12 rows.
        for (int i = 0; i < 13; i++) {
            key(Canvas.DOWN);
        }
        assertEquals(11, m.keyState);
        for (int i = 0; i < 6; i++) {
            // Each LEFT moves one row back: 11 to 5.
            key(Canvas.LEFT);
        }
        assertEquals(5, m.keyState);
        // Ten ticks let the scroll settle before the pixel check.
        ticks(10);
        // Row 5's bottom (300) sits at mid-screen: scrolled 140, its highlight centred at 130.
        assertEquals(0xFFE040, rgb(paint(), 12, 130));
        key(Canvas.FIRE);
        assertSame(MainCanvas.screens.privacyScreen, c.activeScreen);
    }

    @Test
    public void tapActivatesTheRowUnderItWithTheScroll() {
        // Six DOWN presses from -1 reach row 5, giving the same 140 scroll as in the previous
        // test.
        for (int i = 0; i < 6; i++) {
            key(Canvas.DOWN);
        }
        ticks(10);
        c.pointerPressed(25, 130);
        c.pointerReleased(25, 130);
        c.tick();
        // (140 + 130) / 50 = row 5, id 15.
        assertSame(MainCanvas.screens.privacyScreen, c.activeScreen);
    }

    @Test
    public void tapOutsideOrKeypadZeroSlidesOutAndTheMenuOpensAgain() {
        ticks(4);
        // x 200 lies right of the open panel, whose edge is at 60, so the tap starts the
        // slide-out.
        c.pointerPressed(200, 100);
        c.pointerReleased(200, 100);
        ticks(4);
        // The edge falls 10 a tick: 30 here, 0 three ticks later.
        assertEquals(30, slideEdge());
        ticks(3);
        assertEquals(0, slideEdge());
        // At -70 the slide-out ends and the menu goes back, i.e. opens again from -40.
        ticks(1);
        assertSame(m, c.activeScreen);
        assertEquals(20, slideEdge());
        ticks(4);
        // Keypad 0 starts the same slide-out, reaching 30 after the same four ticks.
        c.keyPressed(Canvas.KEY_NUM0);
        ticks(4);
        assertEquals(30, slideEdge());
    }

    @Test
    public void dragScrollsWithinTheRangeAndOpensNothing() {
        c.pointerPressed(25, 250);
        ticks(1);
        // Dragging up by 125 (250 to 125) scrolls by 125.
        c.pointerDragged(25, 125);
        ticks(1);
        c.pointerReleased(25, 125);
        ticks(5);
        assertSame(m, c.activeScreen);
        // Scroll 125: row 3's icon centred at 20 + 150 - 125.
        assertEquals(0x808080, rgb(paint(), 30, 45));
        c.pointerPressed(20, 10);
        ticks(1);
        // The drag goes far past the end; the scroll stops at its maximum.
        c.pointerDragged(20, -400);
        ticks(1);
        // Scroll 280 (12 rows of 50 less 320): row 11's icon centred at 20 + 550 - 280.
        assertEquals(0x808080, rgb(paint(), 30, 290));
        // Dragging far down stops at scroll 0, with row 0's icon centred at 20 again.
        c.pointerDragged(20, 1000);
        ticks(1);
        assertEquals(0x808080, rgb(paint(), 30, 20));
        c.pointerReleased(20, 1000);
        ticks(1);
        // Releasing after a drag must activate no row.
        assertSame(m, c.activeScreen);
    }

    @Test
    public void shownDialogIsPaintedOverTheMenu() {
        TabDialog d = new TabDialog();
        d.leftCmd = new CaptionLabel("Ok", 1, m);
        d.Show();
        javax.microedition.lcdui.Image img = javax.microedition.lcdui.Image.createImage(240, 320);
        c.tick();
        // Painting the whole canvas rather than the menu alone draws the dialog over it.
        c.paint(img.getGraphics());
        // Clears the dialog so it is not shown in later tests.
        GameEngine.currentTab = null;
        // The panel covers row 0's icon; the left soft key's caption is written at the bottom.
        assertEquals(0x102030, rgb(img, 30, 20));
        int caption = 0;
        for (int y = 320 - Fonts.lineHeight; y < 320; y++) {
            for (int x = 0; x < 40; x++) {
                caption += rgb(img, x, y) != 0x102030 ? 1 : 0;
            }
        }
        assertTrue(caption > 0);
    }

    @Test
    public void eachRowOpensItsScreenWhichGoesBack() {
        Screens s = MainCanvas.screens;
        for (int i = 0; i < m.items.size(); i++) {
            CaptionLabel row = (CaptionLabel) m.items.elementAt(i);
            row.activate();
            ListScreen shown = (ListScreen) c.activeScreen;
            // Rows with ids 0 and 3 open the loader with two entries and a fixed caption; each
            // other row opens a list titled with its own caption.
            if (row.id == 0 || row.id == 3) {
                assertSame(MainCanvas.loader, shown);
                assertSame(row.id == 0 ? s.introScreen : s.helpIntroScreen, shown.items.elementAt(0));
                assertSame(row.id == 0 ? s.playScreen : s.helpScreen, shown.items.elementAt(1));
                assertEquals(row.id == 0 ? Resources.introCaption : Resources.helpCaption, shown.title);
            } else {
                assertEquals(row.caption, shown.title);
            }
            // Keypad 0 goes back; two ticks finish the return to the menu.
            c.keyPressed(Canvas.KEY_NUM0);
            ticks(2);
            assertSame(m, c.activeScreen);
        }
        // commandPointer opens a screen by row id directly, without a row.
        m.commandPointer(4, 0);
        assertSame(s.helpScreen, c.activeScreen);
        m.commandPointer(10, 0);
        assertSame(s.extrasScreen, c.activeScreen);
    }

    @Test
    public void loaderShowsItsCaptionAndEntriesAndRunsTheChosenOne() throws Exception {
        ((CaptionLabel) m.items.elementAt(0)).activate();
        javax.microedition.lcdui.Image img = paint();
        int[] lit = new int[4];
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 240; x++) {
                if (rgb(img, x, y) == 0xFFFFFF) {
                    // Band 0 is above y 30; below it each 24 pixels is one entry band, e.g. y 60
                    // gives (60 - 30) / 24 + 1 = 2.
                    lit[y < 30 ? 0 : (y - 30) / 24 + 1]++;
                }
            }
        }
        // The caption and the two entries are written; the row after them is empty.
        assertTrue(lit[0] > 0 && lit[1] > 0 && lit[2] > 0);
        assertEquals(0, lit[3]);
        // DOWN highlights the play entry, which FIRE then runs.
        key(Canvas.DOWN);
        // The play screen goes online: to a port of this test's own, where nothing listens.
        System.setProperty("server.port", "" + NetworkTest.freePort());
        MessageHub hub = MessageHub.getInstance();
        try {
            key(Canvas.FIRE);
            assertSame(MainCanvas.screens.playScreen, c.activeScreen);
        } finally {
            System.clearProperty("server.port");
            // Waits up to 5 s for the connection attempt to end, then closes the hub, so no
            // connection is left open for the next test.
            for (int i = 0; i < 200 && hub.attempt.busy; i++) Thread.sleep(25);
            hub.close();
        }
        m.openMenu();
        ElementList list = new ElementList();
        list.addElement(new CaptionLabel("About", 5, m));
        // A popup with one About entry; the tap at y 40 picks that entry.
        MainCanvas.popupMenu.startAt(list, 2, "Menu");
        c.pointerPressed(120, 40);
        c.pointerReleased(120, 40);
        c.tick();
        assertSame(MainCanvas.screens.aboutScreen, c.activeScreen);
    }

    @Test
    public void paintDrawsTilesArrowEdgesIconsAndCaptions() {
        Image arrow = MainMenu.arrowImage;
        int[] px = new int[13 * 48];
        java.util.Arrays.fill(px, 0, 13 * 24, 0xFF0000FF);
        java.util.Arrays.fill(px, 13 * 24, px.length, 0xFF00FF00);
        // The arrow is replaced by a 13x48 image, blue in its top 24 rows and green in the lower
        // 24, to tell which half is drawn where.
        MainMenu.arrowImage = new Image(javax.microedition.lcdui.Image.createRGBImage(px, 13, 48, false));
        int font = Fonts.menuFont.color;
        // A magenta font makes caption pixels easy to count; the finally block puts both back.
        Fonts.menuFont.color = 0xFF00FF;
        try {
            javax.microedition.lcdui.Image img = paint();
            // Before the slide-in and with nothing highlighted, the green half shows at x 25.
            assertEquals(0x00FF00, rgb(img, 25, 150));
            ticks(4);
            key(Canvas.DOWN);
            img = paint();
            assertEquals(0x182848, rgb(img, 2, 2));
            // Once open with row 0 highlighted, the blue half shows right of the panel at x 65.
            assertEquals(0x0000FF, rgb(img, 65, 150));
            // The panel's edge lines sit at x 60 and 61.
            assertEquals(0xFFFFFF, rgb(img, 60, 2));
            assertEquals(0x8F4500, rgb(img, 61, 2));
            // Row 0 is highlighted; row 1 at y 70 keeps the tile colour.
            assertEquals(0xFFE040, rgb(img, 12, 20));
            assertEquals(0x182848, rgb(img, 12, 70));
            int caption = 0;
            for (int y = 32; y < 48; y++) {
                for (int x = 0; x < 60; x++) {
                    caption += rgb(img, x, y) == 0xFF00FF ? 1 : 0;
                }
            }
            assertTrue(caption > 0);
        } finally {
            MainMenu.arrowImage = arrow;
            Fonts.menuFont.color = font;
        }
    }
}
