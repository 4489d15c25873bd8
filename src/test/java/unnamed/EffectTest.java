/*
 * Tests the base Effect: the play screen's tick updating and dropping live effects, paint by timer
 * and camera, and the speed, angle and homing helpers. tearDown clears the live list and the
 * camera and reopens the main menu, because one test binds the play screen.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.BoatTest.*;

import org.junit.After;
import org.junit.Test;

import main.GameMidlet;

public class EffectTest {
    @After
    public void tearDown() {
        EffectManager.live.removeAllElements();
        GameScene.camera.x = 0;
        Emulator.start();
        MainMenu.getInstance().openMenu();
    }

    @Test
    public void playScreenUpdatesPaintsAndDropsTheLiveEffects() {
        Effect e = new Effect();
        e.cooldown = 3;
        e.x = 60;
        e.y = 50;
        e.frameSheet = new FrameSheet(new SpriteImage(solid(10, 10, GREEN)), 0, 1);
        EffectManager.live.addElement(e);
        MainCanvas.bind(MainCanvas.screens.playScreen);
        GameMidlet.screen.tick();
        GameMidlet.screen.tick();
        // Two ticks of the play screen advance the effect's timer to 2.
        assertEquals(2, e.timer);
        GameScene.camera.x = 20;
        MainCanvas.screens.playScreen.paint(blank());
        // Camera x 20 shifts drawing left, so the effect at x 60 shows at 40.
        assertEquals(GREEN, rgb(40, 50));
        assertNotEquals(GREEN, rgb(60, 50));
        // The third tick reaches cooldown 3, which finishes the effect and removes it from the
        // live list.
        GameMidlet.screen.tick();
        assertTrue(e.finished);
        assertEquals(0, EffectManager.live.size());
    }

    @Test
    public void paintDrawsTheFrameOfTheTimer() {
        Effect e = new Effect();
        e.frameSheet = new FrameSheet(new SpriteImage(solid(10, 10, RED, GREEN)), 0, 2);
        e.timer = 3;
        e.paint(blank(), 5, 5);
        // Timer 3 on a two-frame sheet shows the second frame, green.
        assertEquals(GREEN, rgb(5, 5));
    }

    @Test
    public void speedAngleAndAvaHelpers() {
        Effect e = new Effect();
        e.wait = 14;
        e.create_Speed(70, -28, null);
        // create_Speed divides the distance by wait: 70 / 14 = 5 and -28 / 14 = -2.
        assertEquals(5, e.stepX);
        assertEquals(-2, e.stepY);
        e.posX = 10;
        e.posY = 10;
        e.setAngle();
        assertEquals(45, e.angle);
        // setFrameAngle maps 350, 90 and -160 degrees to frames 0, 2 and 4.
        assertArrayEquals(new int[] {0, 2, 4}, new int[] {e.setFrameAngle(350), e.setFrameAngle(90), e.setFrameAngle(-160)});
        ObjectPool pool = new ObjectPool();
        e.setAva(1, pool);
        assertEquals(1, pool.ava);
    }

    @Test
    public void updateAngleNormalHomesOnTheObjectAndStopsThere() {
        Effect e = new Effect(), free = new Effect();
        e.radius = free.radius = 4096;
        ObjectPool pool = new ObjectPool();
        pool.x = 20;
        pool.y = -10;
        e.updateAngleNormal(pool, 0);
        // A radius of 4096 moves about 4 px per update, and toward (20, -10) that truncates to (3,
        // -1).
        assertEquals(3, e.x); // 4.096 px toward 333 degrees
        assertEquals(-1, e.y);
        int updates = 1;
        while (!e.finished) {
            e.updateAngleNormal(pool, 0);
            updates++;
        }
        // Seven updates land exactly on the pool and finish. Without an object, the effect keeps
        // its angle of 180 and steps to x -4.
        assertEquals(7, updates);
        assertEquals(20, e.x);
        assertEquals(-10, e.y);
        free.angle = 180;
        free.updateAngleNormal(null, 0);
        assertEquals(-4, free.x);
    }
}
