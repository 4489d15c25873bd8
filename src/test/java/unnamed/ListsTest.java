/*
 * Drives list screens through the emulated device and reads pixels back from fresh 240x320 lcdui
 * images. Covered are item-list popups opened by tap or key, row drawing, scroll lists of wrapped
 * messages with their age text, drag scrolling with its stop timer, and the scroll bar thumb. The
 * popup, canvas, key and pointer flags are shared statics, so reset clears read-only mode, keys
 * and pointer state and reopens the main menu after each test.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.After;
import org.junit.Test;

import main.GameMidlet;

public class ListsTest {

    static javax.microedition.lcdui.Image image() {
        return javax.microedition.lcdui.Image.createImage(240, 320);
    }

    static int px(javax.microedition.lcdui.Image i, int x, int y) {
        int[] a = new int[1];
        i.getRGB(a, 0, 1, x, y, 1, 1);
        return a[0] & 0xFFFFFF;
    }

    /**
     * Returns h whole rows from y as ARGB ints with a 240 scanline, so two bands can be compared
     * pixel for pixel.
     */
    static int[] band(javax.microedition.lcdui.Image i, int y, int h) {
        int[] a = new int[240 * h];
        i.getRGB(a, 0, 240, 0, y, 240, h);
        return a;
    }

    @After
    public void reset() {
        MainCanvas.readOnly = false;
        MainCanvas.clearKeyPressed();
        MainCanvas.pointerPressed = MainCanvas.pointerDown = false;
        MainMenu.getInstance().openMenu();
    }

    static ItemListScreen itemScreen() {
        Emulator.start();
        ElementList list = new ElementList();
        // One normal and one disabled entry, so popups can be compared for each.
        list.addElement(new ListEntry("Sword", EntryType.table.normal));
        list.addElement(new ListEntry("Rock", EntryType.table.disabled));
        ItemListScreen s = new ItemListScreen((byte) 0, list, "Items", (byte) 0);
        s.open();
        return s;
    }

    @Test
    public void itemListPopupsFollowTheEntryAndTheReadOnlyRule() {
        ItemListScreen s = itemScreen();
        ListScreen popup = Game.popupMenu;
        // A tap opens the entry's popup, fire the list's (primary, back, secondary).
        GameMidlet.screen.pointerPressed(10, 35);
        GameMidlet.screen.pointerReleased(10, 35);
        GameMidlet.screen.tick();
        assertSame(popup, Game.canvas.activeScreen);
        assertEquals("Sword", popup.title);
        assertEquals(2, popup.items.size());
        s.open();
        // With the second entry selected, refreshItems leaves the list itself active.
        s.selectedIndex = 1;
        s.refreshItems();
        assertSame(s, Game.canvas.activeScreen);
        s.selectedIndex = 0;
        GameMidlet.screen.keyPressed(Canvas.KEY_NUM5);
        GameMidlet.screen.tick();
        assertSame(popup, Game.canvas.activeScreen);
        assertEquals(3, popup.items.size());
        assertEquals(14, ((CaptionLabel) popup.items.elementAt(1)).id);
        // In read-only mode the same request gives a one-item popup titled menuTitle.
        MainCanvas.readOnly = true;
        s.appendItem();
        assertEquals(Texts.menuTitle, popup.title);
        assertEquals(1, popup.items.size());
    }

    @Test
    public void itemListCommandsFromThePopup() {
        ItemListScreen s = itemScreen();
        s.appendItem();
        // The first popup item keeps the list open and not dismissed; the second dismisses it and
        // returns to the main menu.
        Game.popupMenu.run(Game.popupMenu.items.elementAt(0));
        assertSame(s, Game.canvas.activeScreen);
        assertFalse(s.dismissed);
        s.appendItem();
        Game.popupMenu.run(Game.popupMenu.items.elementAt(1));
        assertSame(MainMenu.getInstance(), Game.canvas.activeScreen);
        assertTrue(s.dismissed);
    }

    @Test
    public void itemListDrawsNameQuantityDescriptionAndBar() {
        ItemListScreen s = itemScreen();
        ListEntry e = new ListEntry("Sword", 0);
        e.description = "Sharp";
        e.statValue = 50;
        e.statMax = 100;
        e.statKind = 2;
        // q runs -1 then 3. The negative quantity draws the name alone, while 3 adds " - ", the
        // quantity label and the number.
        for (int q = -1; q < 4; q += 4) {
            e.quantity = q;
            var got = image();
            var want = image();
            s.drawItem(new Graphics(got.getGraphics()), e, 0, 40, 0, 0);
            Graphics w = new Graphics(want.getGraphics());
            Fonts.titleFont.drawString(w, q < 0 ? "Sword" : "Sword - " + Texts.quantityLabel + " 3", 30, 40, 0);
            Fonts.textFont.drawString(w, "Sharp", 25, 40 + Fonts.lineHeight, 0);
            // The 40 rows from y 40 must equal a reference drawn with the same fonts: the title at
            // x 30 and the description at x 25, one lineHeight lower.
            assertArrayEquals(band(want, 40, 40), band(got, 40, 40));
            // The bar is probed 32 pixels below the row's middle. At 50 of 100 its colour ends
            // between x 59 and 61, where the 0x404040 rest begins.
            int barY = 40 + s.itemHeight / 2 + 32;
            assertEquals(BitmapFont.colors[3], px(got, 59, barY));
            assertEquals(0x404040, px(got, 61, barY));
        }
    }

    @Test
    public void itemListRowsHoldTheirBars() {
        ItemListScreen s = itemScreen();
        s.items = new ElementList();
        for (String name : new String[] {"Sword", "Shield", "Potion"}) {
            ListEntry e = new ListEntry(name, 0);
            e.description = name;
            e.statValue = 50;
            e.statMax = 100;
            s.items.addElement(e);
        }
        var img = image();
        s.paint(new Graphics(img.getGraphics()));
        // Each row, from y 30, holds the whole 4 px bar of its entry.
        for (int i = 0; i < 3; i++) {
            int bar = 0;
            for (int y = 30 + i * s.itemHeight; y < 30 + (i + 1) * s.itemHeight; y++) {
                bar += px(img, 70, y) == 0x404040 ? 1 : 0;
            }
            assertEquals(4, bar);
        }
    }

    static final String TEXT = "one two three four five six seven eight nine ten eleven twelve thirteen";

    static ScrollList scrollList(int messages) {
        Emulator.start();
        ScrollList l = new ScrollList("Mail", (byte) 0);
        l.setBounds(10, 20, 200, 100, 4, 6);
        for (int i = 0; i < messages; i++) {
            l.addMessage((short) i, TEXT,
                    "Title", "", (byte) 2, (byte) 0, (short) 0, Clock.nowMillis - 120000L);
        }
        return l;
    }

    @Test
    public void scrollListWrapsAMessageAndRefreshesItsAgeEvery500Ticks() {
        ScrollList l = scrollList(1);
        String[] lines = Fonts.fontUtil.splitFontArray("Title\n" + TEXT, Screen.width - 12);
        assertTrue(lines.length > 2);
        // Title and text wrap at screen width minus 12 into lines.length rows, plus one row for
        // the age; the first element's count holds that total.
        assertEquals(lines.length + 1, l.items.size());
        ElapsedTime title = (ElapsedTime) l.items.elementAt(0), age = (ElapsedTime) l.items.elementAt(lines.length);
        assertEquals("Title", title.name);
        assertEquals(lines.length + 1, title.count);
        assertEquals(2, title.kind);
        assertEquals("2" + Texts.minutesSuffix, age.formatted);
        long now = Clock.nowMillis;
        Clock.nowMillis = now + 600000L;
        GameState.tick = 499;
        // Ten minutes later the age text changes only once tick reaches 500, from 2 to 12 minutes.
        l.update();
        assertEquals("2" + Texts.minutesSuffix, age.formatted);
        GameState.tick = 500;
        l.update();
        assertEquals("12" + Texts.minutesSuffix, age.formatted);
        // Puts the shared clock back for later tests.
        Clock.nowMillis = now;
    }

    @Test
    public void scrollListPaintsInsideItsClipAndRestoresTheSurface() {
        ScrollList l = scrollList(8);
        assertNotNull(l.scrollPanel);
        var img = image();
        Graphics g = new Graphics(img.getGraphics());
        l.paint(g);
        // The group box colour is BitmapFont.colors[3] cut to the low six bits of each channel.
        int box = BitmapFont.colors[3] & 0x3F3F3F;
        assertEquals(box, px(img, 100, 25));
        assertEquals(0xFFFFFF, px(img, 100, 120));
        assertEquals(0, g.g.getTranslateY());
        assertEquals(320, g.g.getClipHeight());
        // Scrolled by 22, the first group's box ends 22 higher.
        int end = 20 + ((ElapsedTime) l.items.elementAt(0)).count * MainCanvas.ROW_STEP - 3;
        l.scroller.y = 22;
        img = image();
        l.paint(new Graphics(img.getGraphics()));
        assertEquals(box, px(img, 100, end - 23));
        assertNotEquals(box, px(img, 100, end - 21));
    }

    @Test
    public void scrollListKeysMoveTheSelectionAndDragsScroll() {
        ScrollList l = scrollList(8);
        GameMidlet.screen.keyPressed(Canvas.KEY_NUM8);
        // Key 8 moves the selection to 1, sets the scroll target one ROW_STEP down and clears
        // keyHold[8]. Pressing 2 twice stops at 0.
        l.handleKeyPress();
        assertEquals(1, l.selectedIndex);
        assertEquals(MainCanvas.ROW_STEP, l.scroller.scrollTarget);
        assertFalse(MainCanvas.keyHold[8]);
        for (int i = 0; i < 2; i++) {
            GameMidlet.screen.keyPressed(Canvas.KEY_NUM2);
            l.handleKeyPress();
            assertEquals(0, l.selectedIndex);
        }
        GameMidlet.screen.pointerPressed(50, 100);
        l.updatePointer();
        GameMidlet.screen.pointerDragged(50, 60);
        l.updatePointer();
        // Dragging up from y 100 to 60 scrolls the list 40 pixels.
        assertEquals(40, l.scroller.y);
    }

    @Test
    public void releasingADragStartsOneStopTimer() throws Exception {
        Emulator.start();
        ScrollView v = new ScrollView(0, 0, 240, 320, 0, 0, 200, true);
        GameMidlet.screen.pointerPressed(50, 100);
        v.update_Pos_UP_DOWN();
        GameMidlet.screen.pointerDragged(50, 60);
        v.update_Pos_UP_DOWN();
        GameMidlet.screen.pointerReleased(50, 60);
        v.update_Pos_UP_DOWN();
        v.scrollTo(0);
        // The stop arrives asynchronously, so the test polls for up to about a second until
        // scrollTarget returns to 40 after scrollTo(0).
        for (int i = 0; i < 100 && v.scrollTarget != 40; i++) Thread.sleep(10);
        assertEquals("the stop holds the view where the drag left it", 40, v.scrollTarget);
        // With no drag going, a second scrollTo stays at 0 after 300 ms, so no second stop was
        // pending.
        v.scrollTo(0);
        v.update_Pos_UP_DOWN();
        Thread.sleep(300);
        assertEquals(0, v.scrollTarget);
        // v's stop leaves another view's drag going.
        ScrollView w = new ScrollView(0, 0, 240, 320, 0, 0, 200, true);
        GameMidlet.screen.pointerPressed(50, 100);
        w.update_Pos_UP_DOWN();
        GameMidlet.screen.pointerDragged(50, 60);
        w.update_Pos_UP_DOWN();
        // Running v's stop task directly must not end w's drag: a further 40-pixel drag takes w to
        // 80.
        new ScrollStopTask(v, new java.util.Timer()).run();
        GameMidlet.screen.pointerDragged(50, 20);
        w.update_Pos_UP_DOWN();
        assertEquals(80, w.y);
        GameMidlet.screen.pointerReleased(50, 20);
    }

    @Test
    public void elementListInsertsAtTheIndex() {
        ElementList list = new ElementList();
        list.addElement("a");
        list.addElement("c");
        list.insertElementAt("b", 1);
        assertEquals("b", list.elementAt(1));
        assertEquals("c", list.elementAt(2));
    }

    @Test
    public void elapsedTimeTextByAge() {
        ElapsedTime t = new ElapsedTime("", (byte) 0);
        long[] seconds = {30, 600, 5000, 2 * 86400, 7 * 86400};
        String m = Texts.minutesSuffix;
        // 30 s shows 1 minute, 5000 s shows 1 hour 23 minutes, two days shows days, and a week
        // shows longAgo.
        String[] want = {"1" + m, "10" + m, "1" + Texts.hoursSuffix + " 23" + m, "2 " + Texts.daysSuffix, Texts.longAgo};
        for (int i = 0; i < seconds.length; i++) {
            t.startMillis = Clock.nowMillis - seconds[i] * 1000L;
            t.formatAge();
            assertEquals(want[i], t.formatted);
        }
        // The second row of new_M_Int(2, 3) has 3 entries.
        assertEquals(3, ElapsedTime.new_M_Int(2, 3)[1].length);
    }

    @Test
    public void scrollBarThumbFollowsTheScrollAndShrinksOnOverscroll() {
        Emulator.start();
        ScrollBar b = new ScrollBar();
        b.setInfo(50, 10, 100, 0xFF0000);
        // Thumb at 50 * 76 / 100 = 38, 24 long; then past the end, at 76 with its top 12 lower.
        int[][] cases = {{50, 37, 38, 61, 62}, {10000, 87, 88, 99, 100}};
        for (int[] c : cases) {
            // Each case checks the pixel just outside and just inside both ends of the thumb on
            // the 100-pixel track starting at y 10.
            b.setYScroll(c[0], 100);
            var img = image();
            b.paint(new Graphics(img.getGraphics()));
            assertEquals(0xFFFFFF, px(img, 49, 10 + c[1]));
            assertEquals(0xFF0000, px(img, 49, 10 + c[2]));
            assertEquals(0xFF0000, px(img, 49, 10 + c[3]));
            assertEquals(0xFFFFFF, px(img, 49, 10 + c[4]));
            assertEquals(0xFF0000, px(img, 47, 15));
        }
    }
}
