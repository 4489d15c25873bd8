/*
 * Tests Display2's labels and numbers. It checks the font and motion each kind sets, the
 * rise-settle-fall path of update, the count-up of large values, and which colours paint gives.
 * field reads private state by reflection. paints scans every pixel of a new black screen for one
 * colour.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.BoatTest.*;

import java.lang.reflect.Field;

import org.junit.Test;

public class Display2Test {
    static Object field(Display2 d, String name) throws Exception {
        // getDeclaredField sees only fields declared on Display2 itself, and setAccessible opens
        // private ones.
        Field f = Display2.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(d);
    }

    /** Whether painting d on a black screen gives a pixel of colour rgb. */
    static boolean paints(Display2 d, int rgb) {
        // Each check repaints on a new blank screen, so it sees one paint only.
        d.paint(blank());
        int[] px = new int[240 * 320];
        screen.getRGB(px, 0, 240, 0, 0, 240, 320);
        for (int p : px) {
            if ((p & 0xFFFFFF) == rgb) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void textKindsPickTheirFontAndMotion() throws Exception {
        int[][] kinds = {{1, BitmapFont.accentFont.color, 16}, {5, BitmapFont.highlightFont.color, 20},
            {8, BitmapFont.kindFont(8).color, 20}, {24, BitmapFont.emphasisFont.color, 16},
            {-3, BitmapFont.colors[3], 20}, {0, BitmapFont.defaultFont.color, 20}};
        // Each row holds the kind, the font colour it picks, and its cooldown; all of these start
        // rising at -2.
        for (int[] k : kinds) { // kind, font colour, cooldown
            Display2 d = new Display2("Hit", 100, 100, k[0]);
            assertArrayEquals(new int[] {k[1], -2, k[2]}, new int[] {((BitmapFont) field(d, "font")).color, d.velocityY, d.cooldown});
        }
        // Kind 10 rises slower, at -1, with a random cooldown from 25 to 34.
        Display2 slow = new Display2("Hit", 100, 100, 10);
        assertEquals(-1, slow.velocityY);
        assertTrue(slow.cooldown >= 25 && slow.cooldown < 35);
    }

    @Test
    public void numbersRiseSettleAndFallAtTheEnd() {
        Display2 d = new Display2(50, 0, 100, 100, 13);
        int start = d.velocityY;
        d.update();
        // The first update keeps the starting speed, which is at most -7.
        assertTrue(d.velocityY == start && start <= -7);
        boolean settled = false;
        while (!d.finished) {
            d.update();
            settled |= d.velocityY == 0 && d.dx == 0;
            // In the last six ticks before the cooldown the number falls at 3 per update. Before
            // that it never moves down, and at some point it stands still.
            if (d.elapsed > d.cooldown - 6) {
                assertEquals(3, d.velocityY);
            } else {
                assertTrue(d.velocityY <= 0);
            }
        }
        assertTrue(settled);
    }

    @Test
    public void bigValueCountsUpCappedThenShowsSettledAndDrifts() throws Exception {
        Display2 d = new Display2(5_000_000, 0, 100, 100, 16);
        // 5,000,000 starts counting from 500,000 with a growth of 300,000, while 999,999 starts at
        // its own value.
        assertEquals(500_000, field(d, "current"));
        assertEquals(300_000, field(d, "growth"));
        assertTrue(d.cooldown >= 46);
        assertEquals(999_999, field(new Display2(999_999, 0, 0, 0, 16), "current"));
        // While counting, kind 16 paints colour 16 % 6.
        assertTrue(paints(d, BitmapFont.colors[16 % 6]));
        int ticks = 0;
        for (; (Integer) field(d, "current") < 5_000_000; ticks++) {
            d.update();
        }
        // Fifteen steps of at least 300,000 cover the 4,500,000 gap, and the count is capped at
        // 5,000,000 exactly.
        assertEquals(15, ticks); // 300000 and up to 900 a tick
        assertEquals(5_000_000, field(d, "current"));
        // Once settled, the same kind paints colour 23 % 6 instead.
        assertTrue(paints(d, BitmapFont.colors[23 % 6]));
        for (int i = 0; i < 6; i++) {
            d.update();
        }
        // Six more updates reach the drift, at velocity -1.
        assertEquals(-1, d.velocityY);
    }

    @Test
    public void numberKindsDrawValueExtraAndSymbol() {
        Display2 hit = new Display2(50, 3, 100, 100, 14);
        // An extra of 3 paints a second colour, 19 % 6, which is absent when extra is 0. Kind 17
        // with value 0 still paints its colour.
        assertTrue(paints(hit, BitmapFont.colors[14 % 6]));
        assertTrue(paints(hit, BitmapFont.colors[19 % 6]));
        assertFalse(paints(new Display2(50, 0, 100, 100, 14), BitmapFont.colors[19 % 6]));
        assertTrue(paints(new Display2(0, 0, 100, 100, 17), BitmapFont.colors[17 % 6]));
    }

    @Test
    public void frameIconDrawsLeftOfTheLabel() {
        FrameSheet icon = new FrameSheet(new SpriteImage(solid(10, 10, GREEN)), 0, 1);
        Display2 d = new Display2("Hit", 100, 100, 0, icon, 0);
        assertTrue(paints(d, BitmapFont.defaultFont.color));
        // The icon sits 4 px left of the centred label's left edge and 9 px below its y.
        assertEquals(GREEN, rgb(100 - BitmapFont.defaultFont.getWidth("Hit") / 2 - 4, 109));
    }
}
