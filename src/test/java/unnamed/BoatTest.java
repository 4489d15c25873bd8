/*
 * Tests Boat by painting on an emulator screen and reading pixels back. solid builds images of
 * coloured frames, blank gives a fresh black 240 by 320 screen, and rgb reads one pixel from that
 * screen. Boat's images and the game's state are static and shared by all tests, so tearDown puts
 * back every value any test changes.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

public class BoatTest {
    /**
     * These are 24-bit RGB values, which rgb returns with alpha removed, so they compare directly.
     */
    static final int RED = 0xFF0000, GREEN = 0xFF00, BLUE = 0xFF, GREY = 0x808080, BG = 0;
    static javax.microedition.lcdui.Image screen;
    /**
     * These are the images Boat holds before a test swaps them, kept so tearDown can restore them.
     */
    Image[] wakes = {Boat.wakeImage, Boat.wakeImageAlt, Boat.wakeImageDark};
    FrameSheet splash = Boat.splashAnimation;

    /** Frames of w x h, one for each colour, stacked downward. */
    static Image solid(int w, int h, int... rgbs) {
        Emulator.start();
        // There are h rows per colour, and frame n fills rows h*n to h*(n+1)-1. For example,
        // solid(10, 10, RED, GREEN) is 10 by 20, with green in rows 10 to 19.
        javax.microedition.lcdui.Image i = javax.microedition.lcdui.Image.createImage(w, h * rgbs.length);
        javax.microedition.lcdui.Graphics ig = i.getGraphics();
        for (int n = 0; n < rgbs.length; n++) {
            ig.setColor(rgbs[n]);
            ig.fillRect(0, h * n, w, h);
        }
        return new Image(i);
    }

    /** A clear black screen to paint on. */
    static Graphics blank() {
        // Replaces the shared screen, so rgb reads what the next paint draws.
        screen = solid(240, 320, BG).source;
        return new Graphics(screen.getGraphics());
    }

    static int rgb(int x, int y) {
        int[] px = new int[1];
        screen.getRGB(px, 0, 1, x, y, 1, 1);
        // Drops the alpha byte so results equal the plain RGB constants.
        return px[0] & 0xFFFFFF;
    }

    @After
    public void tearDown() {
        Boat.wakeImage = wakes[0];
        Boat.wakeImageAlt = wakes[1];
        Boat.wakeImageDark = wakes[2];
        Boat.splashAnimation = splash;
        Settings.altGraphics = GameState.paused = false;
        Environment.current.mode = GameState.rideState = 0;
        GameState.rider = null;
        GameState.scene = GameState.titleScene;
        GameScene.camera.x = GameState.tick = 0;
        ObjectPool.objects.removeAllElements();
        // Removes the keys that the paint and sprite tests register, so later lookups miss again.
        ImageLoader.IMAGE_DIR.remove("0");
        SpriteRegistry.sprites.remove("7");
    }

    @Test
    public void constructorFacesShiftsAndTakesTheSpriteOutsideTheTitleScene() {
        ObjectPool pool = new ObjectPool();
        pool.id = 4;
        pool.target = new ObjectPool();
        pool.target.x = 33;
        ObjectPool.objects.addElement(pool);
        // On the title scene, facing 2 stays, x moves 12 px right to 112, and no sprite is taken
        // (spriteId -1).
        Boat onTitle = new Boat((short) 4, 100, 50, 0, (byte) 2);
        assertArrayEquals(new int[] {112, 2, -1}, new int[] {onTitle.x, onTitle.facing, onTitle.spriteId});
        GameState.scene = GameState.stage;
        // On the stage, facing 5 becomes 0, x moves 12 px left to 88, and spriteId becomes 33.
        // That is the target x of the pool object with id 4.
        Boat boat = new Boat((short) 4, 100, 50, 0, (byte) 5);
        assertArrayEquals(new int[] {88, 0, 0, 33}, new int[] {boat.x, boat.facing, boat.sortY, boat.spriteId});
    }

    @Test
    public void updateAgesParticlesBobsAndSettlesOnTheWaterAfterFortyUpdates() {
        Boat boat = new Boat((short) 0, 100, 50, 0, (byte) 2);
        boat.spawnEffect(100, 50, 0, (byte) 0, 2);
        Particle p = (Particle) boat.parts.elementAt(0);
        int x = p.x;
        // Over 39 updates the bob stays within -3..0 and y stays 50. The particle moves 2 px per
        // update for 14 updates and is gone by the end.
        for (int i = 0; i < 39; i++) {
            boat.update();
            assertTrue(boat.bobOffset >= -3 && boat.bobOffset <= 0);
            assertEquals(50, boat.y);
        }
        assertEquals(0, boat.parts.size());
        assertEquals(x + 2 * 14, p.x); // 14 updates with frameDelay 2
        // The fortieth update settles y on World.waterY and sets sortY to waterY - 50.
        boat.update();
        assertEquals(World.waterY, boat.y);
        assertEquals(World.waterY - 50, boat.sortY);
    }

    @Test
    public void spawnEffectMakesEachKindNoneWhilePausedAndClearEffectsMovesThemBackOnce() {
        Boat boat = new Boat((short) 0, 100, 50, 0, (byte) 2);
        boat.spawnEffect(100, 50, 2, (byte) 0, 0);
        boat.spawnEffect(100, 50, 1, (byte) 0, 0);
        boat.spawnEffect(100, 50, -1, (byte) 0, 3);
        Particle splash = (Particle) boat.parts.elementAt(0), wake = (Particle) boat.parts.elementAt(1),
                player = (Particle) boat.parts.elementAt(2);
        // Expected results by kind: 2 is a splash on layer -1 at (112, 58) with 21 frames. 1 is a
        // wake on layer 0 within 30 px of 112. -1 is a player particle at 112 that takes the last
        // argument, 3, as its speed.
        assertArrayEquals(new int[] {-1, 112, 58, 21}, new int[] {splash.layer, splash.x, splash.y, splash.maxFrame});
        assertEquals(0, wake.layer);
        assertTrue(wake.x >= 82 && wake.x <= 142);
        assertArrayEquals(new int[] {112, 3}, new int[] {player.x, player.speed});
        // While paused, spawnEffect adds nothing, so three parts remain.
        GameState.paused = true;
        boat.spawnEffect(100, 50, 0, (byte) 0, 0);
        assertEquals(3, boat.parts.size());
        boat.clearEffects();
        assertEquals(-1, wake.layer);
        wake.layer = 0;
        // The layer is set back to 0, and a second clearEffects leaves it there, so effects are
        // moved back only once.
        boat.clearEffects();
        assertEquals(0, wake.layer);
    }

    @Test
    public void hitboxesFollowTheFacing() {
        Boat right = new Boat((short) 0, 100, 50, 0, (byte) 2), left = new Boat((short) 0, 100, 50, 0, (byte) 0);
        right.setPosition(5, 4);
        left.setPosition(0, 0);
        // setPosition adds its offsets to a box that depends on facing. Facing right gives x
        // 112-32+5, y 50+4, 60 by 8. Facing left starts at 88-28.
        assertArrayEquals(new int[] {112 - 32 + 5, 54, 60, 8, 88 - 28}, new int[] {right.hitX, right.hitY, right.hitWidth, right.hitHeight, left.hitX});
        // setLowPosition uses a wider, taller box: x 112-11, y 44, 90 by 12. Facing left starts at
        // 88-17.
        right.setLowPosition();
        left.setLowPosition();
        assertArrayEquals(new int[] {112 - 11, 44, 90, 12, 88 - 17}, new int[] {right.hitX, right.hitY, right.hitWidth, right.hitHeight, left.hitX});
    }

    @Test
    public void isInRangeTestsTheBoatAgainstTheCameraAndScreen() {
        Boat boat = new Boat((short) 0, 288, 100, 0, (byte) 2);
        // After the 12 px shift the boat is at 300, so its edge is past the 240 px screen at
        // camera 0. Camera x 10 brings it to 240, which counts as in range.
        assertFalse(boat.isInRange()); // left edge 250
        GameScene.camera.x = 10;
        assertTrue(boat.isInRange());
        boat.y = -11;
        // y -11 puts the bottom edge above the screen.
        assertFalse(boat.isInRange()); // bottom edge -1
    }

    @Test
    public void paintDrawsBackEffectsUnderTheHullAndTheWakeOnTop() {
        // Segment image 0 is red 20 by 20, the splash is green 40 by 40, and the wake is blue 78
        // by 24.
        ImageLoader.IMAGE_DIR.put("0", new SpriteImage(solid(20, 20, RED)));
        Boat.splashAnimation = new FrameSheet(new SpriteImage(solid(40, 40, GREEN)), 0, 1);
        Boat.wakeImage = solid(78, 24, BLUE);
        Boat boat = new Boat((short) 0, 120, 100, 0, (byte) 2);
        // Only entry 0 names the registered red image; the other segments use id 9, which has
        // nothing registered.
        boat.frameTable = new short[] {0, 9, 9, 9};
        boat.spawnEffect(120, 92, 2, (byte) 0, 0);
        boat.paint(blank());
        // These pixels check paint order: the hull segment above the back splash, and the wake
        // above the hull.
        assertEquals(RED, rgb(132, 100)); // segment 0 over the splash
        assertEquals(GREEN, rgb(115, 100));
        assertEquals(BLUE, rgb(132, 110)); // the wake over the hull
    }

    @Test
    public void wakeFollowsTheRideModeAndTheEnvironment() {
        Boat.wakeImage = solid(78, 24, BLUE);
        Boat.wakeImageAlt = solid(78, 24, GREEN);
        Boat.wakeImageDark = solid(78, 24, GREY);
        Boat boat = new Boat((short) 0, 120, 100, 0, (byte) 2);
        // With default settings the blue wake is drawn.
        boat.paint(blank());
        assertEquals(BLUE, rgb(132, 114));
        // altGraphics switches to the dark wake image.
        Settings.altGraphics = true;
        boat.paint(blank());
        assertEquals(GREY, rgb(132, 114));
        // Environment mode 2 draws no wake at all.
        Environment.current.mode = 2;
        boat.paint(blank());
        assertEquals(BG, rgb(132, 114));
        GameState.rider = new ObjectPool();
        GameState.rider.mounted = true;
        // A mounted rider in ride state 1 brings back a wake, the alt image, even in mode 2.
        GameState.rideState = 1;
        boat.paint(blank());
        assertEquals(GREEN, rgb(132, 114));
        // While paused, no wake is drawn.
        GameState.paused = true;
        boat.paint(blank());
        assertEquals(BG, rgb(132, 114));
    }

    @Test
    public void spriteStripAnimatesItsSetFrameFrames() {
        SpriteImage sprite = new SpriteImage(solid(10, 10, RED, GREEN, BLUE));
        SpriteRegistry.sprites.put("7", sprite);
        Boat boat = new Boat((short) 0, 120, 100, 0, (byte) 2);
        boat.spriteId = 7;
        // Painting sets the sprite's ratio to its three stacked frames and shows the first frame,
        // red, at tick 0.
        boat.paint(blank());
        assertEquals(3, sprite.ratio);
        assertEquals(RED, rgb(148, 70));
        // At tick 4 the strip has moved to its second frame.
        GameState.tick = 4;
        boat.paint(blank());
        assertEquals(GREEN, rgb(148, 70));
    }
}
