/*
 * Paints shop, inventory and sprite items onto a 240x320 lcdui image in the emulator and reads the
 * pixels back, checking layout, fallback images, scroll timing and the actions each popup offers.
 * The loading frames are swapped for four colour bands, and test images sit under id 9 in the
 * static image maps. reset restores the frames, removes the id-9 entries and reopens the main
 * menu.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ItemsTest {
    static final int RED = 0xFF0000, GREEN = 0xFF00, BLUE = 0xFF, GREY = 0x404040, FRAME = 0x808080, WHITE = 0xFFFFFF;
    Image image;
    FrameSheet loading = SharedImages.loadingFrames;

    /**
     * Fills h / colors.length rows per colour from the top down. At 64 rows and four colours each
     * band is 16 rows, so each frame of a 1x4 FrameSheet is one solid colour.
     */
    static SpriteImage bands(int w, int h, int... colors) {
        Image im = Image.createImage(w, h);
        var g = im.getGraphics();
        for (int i = 0; i < colors.length; i++) {
            g.setColor(colors[i]);
            g.fillRect(0, h / colors.length * i, w, h / colors.length);
        }
        return new SpriteImage(new unnamed.Image(im));
    }

    Graphics surface() {
        image = Image.createImage(240, 320);
        Graphics g = new Graphics(image.getGraphics());
        // The whole surface is filled first, so a pixel that no item draws on reads 0, as several
        // assertions expect.
        g.fillRect(0, 0, 240, 320);
        return g;
    }

    int rgb(int x, int y) {
        int[] p = new int[1];
        image.getRGB(p, 0, 1, x, y, 1, 1);
        return p[0] & WHITE;
    }

    /** Some pixel near color (text is smoothed). */
    boolean any(int color, int x, int y, int w, int h) {
        for (int i = x; i < x + w; i++)
            for (int j = y; j < y + h; j++)
                if (((rgb(i, j) ^ color) & 0xC0C0C0) == 0) return true;
        return false;
    }

    static Item item() {
        return new Item("Rope", (byte) 1, (short) 9, (short) 0, (byte) 0);
    }

    static Object action(ShopItem item, int kind) {
        return item.getActionShop((byte) kind).elementAt(0);
    }

    @Before
    public void start() {
        Emulator.start();
        // Each loading frame is one solid band, so a pixel's colour tells which frame was drawn.
        SharedImages.loadingFrames = new FrameSheet(bands(16, 64, RED, GREEN, BLUE, GREY), 1, 4);
    }

    @After
    public void reset() {
        SharedImages.loadingFrames = loading;
        Boat.playerSpriteSheet = null;
        ImageUtil.fileName.remove("9");
        ImageCache.sheetPath.remove("9");
        ImageLoader.IMAGE_DIR.remove("9");
        ClanConstants.clanIcons.remove("9");
        MainMenu.getInstance().openMenu();
    }

    @Test
    public void itemPaintOrderAndLabels() {
        Graphics g = surface();
        Item item = item();
        item.count = 5;
        item.paint(g, 50, 50, 29);
        // Nothing is registered under id 9 yet, so the pixel shows the loading sheet's grey frame.
        assertEquals(GREY, rgb(45, 45));
        assertEquals(FRAME, rgb(64, 45)); // over the play icon's last column
        assertTrue(any(WHITE, 54, 50, 10, 13));
        ImageUtil.fileName.put("9", bands(40, 40, RED));
        item.labels = new String[] {"A", "B", "C"};
        item.drawItem(g, 0, 100);
        // Once id 9 has a 40x40 image, drawItem at (0, 100) draws a 20x20 cut of it whose last red
        // column is x 23.
        assertEquals(RED, rgb(23, 123));
        assertEquals(0, rgb(24, 104)); // a 20x20 cut
        for (int line = 0; line < 3; line++) assertTrue(any(WHITE, 30, 104 + 13 * line, 10, 13));
        assertFalse(any(WHITE, 30, 127, 10, 6)); // the gap before the third line
        item.labels = new String[] {"A"};
        item.selected = 1;
        item.drawItem(g, 100, 100);
        // With selected set, the label is drawn in 0xFFE040 and found only from y 108 down.
        assertTrue(any(0xFFE040, 130, 108, 10, 13) && !any(0xFFE040, 130, 100, 10, 8));
    }

    @Test
    public void rowPaintAndScrollHolds() {
        ItemRow row = new ItemRow(0, (byte) 0, (short) 3), wide = new ItemRow(0, (byte) 0, (short) 4);
        for (int i = 0; i < 4; i++) {
            row.items.addElement(item());
            wide.items.addElement(item());
        }
        row.paint(surface(), 0, 0);
        assertEquals(GREY, rgb(78, 14));
        assertEquals(0, rgb(110, 14));
        // Held 10 ticks, out to overflow + 1 (33), held 20 ticks, then back.
        int[] ticks = {10, 33, 20, 1}, lefts = {99, 66, 66, 67};
        for (int i = 0; i < 4; i++) {
            for (int t = 0; t < ticks[i]; t++) wide.update();
            wide.paint(surface(), 100, 0);
            int x = 0;
            while (rgb(x, 14) == 0) x++;
            assertEquals(lefts[i], x);
        }
    }

    @Test
    public void invenItemPaintAndCommands() {
        Graphics g = surface();
        InvenItem item = new InvenItem((short) 0, (short) 9, "Cap", "");
        GameState.tick = 6;
        // With no clan icon under 9, tick 6 shows the blue loading frame, with 0x303030 at x 7 to
        // its left.
        item.paint(g, 20, 20, 0);
        assertEquals(BLUE, rgb(20, 20));
        assertEquals(0x303030, rgb(7, 20));
        ClanConstants.clanIcons.put("9", bands(8, 8, GREEN));
        item.paint(g, 20, 20, 0);
        assertEquals(GREEN, rgb(20, 20));
        assertSame(ShopActions.idleCommand, item.getActionInven((byte) 0).elementAt(0));
        // Run from the popup, the command calls back the list screen that asked for it.
        int[] called = {-1};
        // An anonymous ListScreen records the command id it receives, so the test can see what the
        // popup entry sends back.
        new ListScreen((byte) 0, new ElementList(), "", 240, 320) {
            public void commandPointer(int command, int param) {
                called[0] = command;
            }
        }.open();
        // With actionState 1, the first inventory action is the active command, and its id reaches
        // the recording screen.
        item.actionState = 1;
        MainCanvas.popupMenu.startAt(item.getActionInven((byte) 0), 2, "");
        MainCanvas.popupMenu.run(MainCanvas.popupMenu.items.elementAt(0));
        assertEquals(ShopActions.activeCommand.id, called[0]);
    }

    @Test
    public void spriteItemPaintImageAndInfo() {
        Graphics g = surface();
        SpriteItem item = new SpriteItem((byte) 0, (short) 9, "Flag");
        ImageUtil.fileName.put("9", bands(8, 8, GREEN));
        item.paint(g, 20, 20, 0);
        assertEquals(GREEN, rgb(20, 20));
        assertEquals(FRAME, rgb(5, 20));
        // A String under id 9 is not an image, so getImage returns null and the item still draws
        // its FRAME border.
        ImageUtil.fileName.put("9", "not an image");
        assertNull(item.getImage());
        item.paint(g, 60, 20, 0);
        assertEquals(FRAME, rgb(45, 20));
        item.addInfo("Sturdy", (byte) 3, (byte) 7);
        assertEquals(-1, ((ItemInfo) item.infos.elementAt(0)).id);
    }

    @Test
    public void animatedSpriteDrawAndState() {
        AnimatedSprite sprite = new AnimatedSprite((short) 9, (short) 9, 1500);
        assertEquals(6, sprite.animState);
        sprite.updateAnimState();
        assertEquals(1, sprite.animState);
        assertEquals(0, new AnimatedSprite((short) 9, (short) 4, 0).animState);
        Graphics g = surface();
        GameState.tick = 5;
        sprite.draw(g, 20, 20, 0, 0);
        // At tick 5 with no sheet in ImageCache the green loading frame shows; once a sheet is
        // registered, its red replaces it.
        assertEquals(GREEN, rgb(20, 20));
        ImageCache.sheetPath.put("9", bands(8, 8, RED));
        sprite.draw(g, 20, 20, 0, 0);
        assertEquals(RED, rgb(20, 20));
    }

    @Test
    public void shopItemPaint() {
        Graphics g = surface();
        ShopItem item = new ShopItem((short) 0, (short) 9, "Hat", "", null);
        GameState.tick = 3;
        item.upgradeLevel = 3;
        item.paint(g, 20, 20, 0);
        assertEquals(GREY, rgb(20, 20));
        // upgradeLevel 3 draws a 0x40FFFF label under the icon; at level 0 none is drawn.
        assertTrue(any(0x40FFFF, 20, 24, 14, 13));
        ImageLoader.IMAGE_DIR.put("9", bands(8, 8, RED));
        item.upgradeLevel = 0;
        item.paint(g, 60, 20, 0);
        assertEquals(RED, rgb(60, 20));
        assertFalse(any(0x40FFFF, 60, 24, 14, 13));
    }

    @Test
    public void shopItemActionsByTwoRules() {
        ShopItem shelf = new ShopItem((short) 0, (short) 1, "Hat", "", null);
        // For kind 114 a shelf item offers nothing until lockState is 1. For kind 0 its first
        // action depends on selected.
        assertEquals(0, shelf.getActionShop((byte) 114).size());
        assertSame(ShopActions.defaultAction, action(shelf, 0));
        shelf.selected = 4;
        assertSame(ShopActions.selectedAction, action(shelf, 0));
        shelf.lockState = 1;
        assertSame(ShopActions.lockedAction, action(shelf, 114));
        // The five-argument constructor makes a sale item whose kind-114 action comes from Catalog
        // and switches to the discount entry when eventFlag is 1.
        ShopItem sale = new ShopItem((short) 0, (short) 1, (short) 5, "Hat", (byte) 0);
        assertSame(Catalog.ITEM_DEFAULT, action(sale, 114));
        sale.eventFlag = 1;
        assertSame(Catalog.ITEM_DISCOUNT, action(sale, 114));
    }

    @Test
    public void shopItemDrawBySlot() {
        Graphics g = surface();
        ImageLoader.IMAGE_DIR.put("9", bands(10, 20, RED, BLUE));
        Boat.playerSpriteSheet = new FrameSheet(bands(8, 64, 0, 0, 0, 0, 0, 0, 0, GREEN), 1, 8);
        GameState.tick = 6;
        ShopItem.draw(g, (short) 9, 2, 50, 100, 0, 0); // the lower of two stacked frames
        assertEquals(BLUE, rgb(39, 85));
        assertEquals(0, rgb(39, 78));
        ShopItem.draw(g, (short) 9, 0, 150, 100, 0, 0); // the whole image
        assertEquals(RED, rgb(150, 95));
        // Only the last of the sheet's eight bands, index 7, is green, so green at (196, 52) shows
        // that frame was drawn.
        ShopItem.draw(g, (short) 0, 103, 200, 100, 0, 0); // frame 7 of the boat sheet
        assertEquals(GREEN, rgb(196, 52));
    }
}
