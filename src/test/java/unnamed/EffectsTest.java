/*
 * Drives EffectManager end to end. add and addTo create an effect by id at (100, 100), tick
 * updates then paints all live effects on a 240 by 320 image, and find, count and px read the
 * results back. setUp reseeds RandomUtil.rnd with 7 so random spreads repeat. Each test checks
 * what one id's class sets up and how its life ends.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.BoatTest.*;

import java.util.Random;

import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Each effect class, made by EffectManager with one of its ids, then updated and painted tick by tick. */
public class EffectsTest {
    /**
     * JUnit makes a new instance per test, so each test starts with an untouched pool for owner or
     * target.
     */
    private final ObjectPool pool = new ObjectPool();
    private Image image;

    @Before
    public void setUp() {
        Emulator.start();
        // The fixed seed gives the same random positions and cooldowns on every run.
        RandomUtil.rnd = new Random(7);
        EffectManager.live.removeAllElements();
        image = Image.createImage(240, 320);
    }

    @After
    public void tearDown() {
        EffectManager.live.removeAllElements();
        Settings.lowGraphics = false;
        // Drops sheet 274, which the Lucci test registers.
        FrameSheet.sheets.remove("274");
    }

    private static Effect add(int id, int mode, int state, ObjectPool owner) {
        // Mode, state and owner pass straight through, and the start point is always (100, 100).
        return EffectManager.addEffectEnd((short) id, mode, 100, 100, state, owner);
    }

    private static Effect addTo(int id, int mode, ObjectPool owner) {
        // Adds the end point (30, 40), with 2 as the last argument.
        return EffectManager.addEffectEnd_ToX_ToY((short) id, mode, 100, 100, 30, 40, 2, owner);
    }

    /** Updates, then paints, the live effects n times. */
    private void tick(int n) {
        for (int i = 0; i < n; i++) {
            EffectManager.updateAll();
            // Painting after each update lets pixel checks read the latest frame at camera (0, 0).
            EffectManager.paintAll(new Graphics(image.getGraphics()), 0, 0);
        }
    }

    /** The live effect with this id at (x, y); null when there is none. */
    private static Effect find(int id, int x, int y) {
        for (int i = 0; i < EffectManager.live.size(); i++) {
            Effect e = (Effect) EffectManager.live.elementAt(i);
            // Matches commandId and exact position, so an end effect is found at the point it was
            // sent to.
            if (e.commandId == id && e.x == x && e.y == y) {
                return e;
            }
        }
        return null;
    }

    private int px(int x, int y) {
        int[] px = new int[1];
        image.getRGB(px, 0, 1, x, y, 1, 1);
        return px[0] & 0xFFFFFF;
    }

    private static int count(int id) {
        int n = 0;
        for (int i = 0; i < EffectManager.live.size(); i++) {
            n += ((Effect) EffectManager.live.elementAt(i)).commandId == id ? 1 : 0;
        }
        return n;
    }

    private void assertEndsAfter(Effect e, int ticks) {
        // An effect that still runs after ticks-1 and is finished and out of the live list one
        // tick later lasts exactly ticks ticks.
        tick(ticks - 1);
        assertFalse(e.finished);
        tick(1);
        assertTrue(e.finished);
        assertEquals(-1, EffectManager.live.indexOf(e));
    }

    @Test
    public void anIdWithoutAClassIsAPlainEffectThatEndsAtItsCooldown() {
        // Id 93 maps to no class of its own, so it stays a plain Effect that ends after 10 ticks.
        Effect e = add(93, 0, 0, null);
        assertSame(Effect.class, e.getClass());
        assertEndsAfter(e, 10);
    }

    @Test
    public void lawHeartGivesItsOwnerTheSkillAndSends163ToItsEndPoint() {
        pool.effectX = 5;
        pool.effectY = 6;
        pool.effectToX = 70;
        pool.effectToY = 80;
        // Id 170 gives its owner skill 9999 and moves to effectToX. It adds 163 at (effectX,
        // effectY), aimed at (effectToX, effectToY) with the same owner, and lasts 190 ticks.
        Effect e = add(170, 0, 0, pool);
        assertEquals(9999, pool.effectHandle.skill.skillId);
        assertEquals(70, e.x);
        Effect end = find(163, 5, 6);
        assertEquals(70, end.targetX);
        assertEquals(80, end.targetY);
        assertSame(pool, end.owner);
        assertEndsAfter(e, 190);
    }

    @Test
    public void endSanji2ShowsItsOwnerAndAdds25AtItsTarget() {
        // Id 172 finishes in one tick, after adding 25 at its target (30, 40) and setting its
        // owner's ava to 1.
        Effect e = addTo(172, 0, pool);
        tick(1);
        assertSame(pool, find(25, 30, 40).owner);
        assertEquals(1, pool.ava);
        assertTrue(e.finished);
    }

    @Test
    public void littleHpBossStandsLeftOfMidScreenWithSixParticles() {
        // Id 173 ignores the start point and stands at (60, 40) with six particles for 12 ticks.
        Effect e = add(173, 0, 0, null);
        assertEquals(60, e.x);
        assertEquals(40, e.y);
        assertEquals(6, e.particles.size());
        assertEndsAfter(e, 12);
    }

    @Test
    public void classZoroStepsTowardItsPoolOrStaysWithoutOne() {
        pool.width = 190;
        pool.height = 136;
        // With a pool of 190 by 136 the step is (5, 2); without a pool stepX stays 0.
        Effect e = add(177, 0, 0, pool);
        assertEquals(5, e.stepX);
        assertEquals(2, e.stepY);
        assertEquals(0, add(177, 0, 0, null).stepX);
    }

    @Test
    public void zoro9AddsItsEndEffectsAtItsTarget() {
        pool.x = 30;
        pool.centerX = 50;
        pool.width = 20;
        // Id 178 in mode 2 adds 19, 93 and 108 at (30, 40), all with this owner, then finishes in
        // one tick.
        Effect e = add(178, 2, 0, pool);
        tick(1);
        assertSame(pool, find(19, 30, 40).owner);
        assertSame(pool, find(93, 30, 40).owner);
        assertSame(pool, find(108, 30, 40).owner);
        assertEquals(1, pool.ava);
        assertTrue(e.finished);
    }

    @Test
    public void hutMpHpTakesItsSheetsPopsByItsGainsThenFliesToItsPoolAndAdds91() {
        pool.x = 140;
        pool.y = 100;
        // In mode 1, state 2, it moves by (hutMpGain, hutHpGain) each tick, right and up. Within
        // 40 ticks it reaches its pool at (140, 100) and adds 91 there with state 2.
        Effect e = add(22, 1, 2, pool);
        int dx = e.hutMpGain, dy = e.hutHpGain;
        assertNotNull(e.frameSheetC);
        assertTrue(dx > 0 && dy < 0);
        tick(6);
        assertEquals(100 + 6 * dx, e.x);
        assertEquals(100 + 6 * dy, e.y);
        for (int i = 0; i < 40 && !e.finished; i++) {
            tick(1);
        }
        Effect end = find(91, 140, 100);
        assertSame(pool, end.owner);
        assertEquals(2, end.state);
        assertTrue(e.finished);
    }

    @Test
    public void focusTouchStandsOnItsTargetAndFollowsIt() {
        pool.x = 70;
        pool.centerX = 120;
        pool.width = 40;
        // Id 179 keeps the start y and follows the pool's x each tick, 90 after the pool moves,
        // then lasts 6 ticks.
        Effect e = add(179, 0, 0, pool);
        assertEquals(100, e.y);
        assertNotNull(e.frameSheet);
        pool.x = 90;
        tick(1);
        assertEquals(90, e.x);
        assertEndsAfter(e, 6);
    }

    @Test
    public void upgrade6PutsFiveParticlesOnACircleAroundIt() {
        // Five particles sit on a circle of radius 40 around (100, 100), the first at the top
        // (100, 60), for 20 ticks.
        Effect e = add(155, 0, 0, null);
        assertEquals(5, e.particles.size());
        Particle top = (Particle) e.particles.elementAt(0);
        assertEquals(100, top.posX);
        assertEquals(60, top.posY);
        assertNotNull(e.frameSheet);
        assertEndsAfter(e, 20);
    }

    @Test
    public void lucciL2RunsItsCreateUpdateAndPaintAsOneEffect() {
        // Sheet 274 holds 23 by 74 frames: six black, then red, green and blue. The effect stands
        // 24 px left at x 76, showing red on the first tick and green on the next.
        FrameSheet.sheets.put("274", new SpriteImage(solid(23, 74, 0, 0, 0, 0, 0, 0, RED, GREEN, BLUE)));
        Effect e = add(182, 0, 0, null);
        assertEquals(76, e.x);
        tick(1);
        assertEquals(RED, px(76, 100));
        tick(1);
        assertEquals(GREEN, px(76, 100));
        tick(8);
        Particle p = (Particle) e.particles.elementAt(0);
        assertEquals(82, p.x);
        assertEquals(100, p.y);
        assertEndsAfter(e, 14);
    }

    @Test
    public void iceArcSpreadsSixteenParticlesWiderThanTall() {
        // The first particle points right at 100000, that is 100 scaled by 1000, with dx 10000.
        // The fifth points down with dy 5000, half the horizontal speed.
        Effect e = add(185, 0, 0, null);
        assertEquals(16, e.particles.size());
        Particle right = (Particle) e.particles.elementAt(0);
        Particle down = (Particle) e.particles.elementAt(4);
        assertEquals(100000, right.x);
        assertEquals(10000, right.dx);
        assertEquals(5000, down.dy);
        assertEndsAfter(e, 25);
    }

    @Test
    public void luffyS1FinalDropsRocksWhereItsSecondRingMeetsTheGround() {
        Effect e = add(186, 11, 2, pool);
        // With the cooldown cut to 4, four ticks leave twelve 110 rocks, one at (175, 100) as a
        // RockLevel with this owner and state 2.
        e.cooldown = 4;
        tick(4);
        assertEquals(12, count(110));
        Effect rock = find(110, 175, 100);
        assertTrue(rock instanceof RockLevel);
        assertSame(pool, rock.owner);
        assertEquals(2, rock.state);
    }

    @Test
    public void nami4SpawnsEveryOtherTickAndEndsAfterTheLastExpires() {
        Effect e = add(138, 0, 0, null);
        // With cooldown 3, three ticks add two child effects, one every other tick. It ends six
        // ticks later, once the last child expires.
        e.cooldown = 3;
        tick(3);
        assertEquals(2, e.effects.size());
        assertEndsAfter(e, 6);
    }

    @Test
    public void ussop10AimsAtItsTarget() {
        // An aim 120 px straight down gives step (0, 10) and frame angle 2.
        Effect e = EffectManager.addEffectEnd_ToX_ToY((short) 189, 0, 100, 100, 100, 220, 0, null);
        assertEquals(0, e.stepX);
        assertEquals(10, e.stepY);
        assertEquals(2, e.frameAngle);
        tick(1);
    }

    @Test
    public void rock107MovesItsParticlesByParticleSystemUntilItsCooldown() {
        Effect e = add(107, 0, 0, null);
        Particle p = (Particle) e.particles.elementAt(0);
        int x = p.x, y = p.y;
        tick(1);
        // Each tick moves a particle by exactly its speed; the effect then ends at its own
        // cooldown.
        assertEquals(x + p.speedX, p.x);
        assertEquals(y + p.speedY, p.y);
        assertEndsAfter(e, e.cooldown);
    }

    @Test
    public void xuyenGiapMovesItsParticlesUntilItsCooldown() {
        Effect e = add(191, 0, 0, null);
        Particle p = (Particle) e.particles.elementAt(0);
        int x = p.x, y = p.y;
        // The particles start right of x 90 and move upward.
        assertTrue(x > 90 && p.speedY < 0);
        tick(1);
        assertEquals(x + p.speedX, p.x);
        assertEquals(y + p.speedY, p.y);
        assertEndsAfter(e, e.cooldown);
    }

    @Test
    public void rock115MovesItsParticlesByParticleSystemUntilTick80() {
        Effect e = add(115, 0, 0, null);
        Particle p = (Particle) e.particles.elementAt(1);
        int x = p.x, y = p.y;
        // Particles begin with maxLife above lifetime, and the effect ends at 80 ticks.
        assertTrue(p.maxLife > p.lifetime);
        tick(1);
        assertEquals(x + p.speedX, p.x);
        assertEquals(y + p.speedY, p.y);
        assertEndsAfter(e, 80);
    }

    @Test
    public void phanDamageTakesItsSheetsAdds1AtItsTargetAndEndsWhenItsParticlesAge() {
        Effect e = addTo(193, 0, pool);
        assertNotNull(e.frameSheetB);
        tick(1);
        // The first tick adds three child effects, among them 1 at (30, 40) with the owner; four
        // ticks later the effect is finished.
        assertEquals(3, e.effects.size());
        assertSame(pool, find(1, 30, 40).owner);
        tick(4);
        assertTrue(e.finished);
    }

    @Test
    public void eventPokeAimsFromItsOwnerAndFacesBySizeUnderCapacity() {
        ItemData point = new ItemData();
        PokeData.points.addElement(point);
        pool.width = 50;
        pool.height = 20;
        pool.size = 150;
        Effect e = add(195, 3, 0, pool);
        // Capacity is raised only for the second effect. The first, with size 150 above capacity
        // 0, gets state 2, y 46, step 5 and frame angle 3. The second gets state 0 and x 90.
        pool.capacity = 151;
        Effect under = add(195, 3, 0, pool);
        // The point is removed at once, so later tests find no poke point.
        PokeData.points.removeElement(point);
        assertEquals(0, under.state);
        assertEquals(90, under.x);
        // After both effects are added, the owner has speed 0 and yOffset 33.
        assertEquals(0, pool.speed);
        assertEquals(46, e.y);
        assertEquals(2, e.state);
        assertEquals(33, pool.yOffset);
        assertEquals(5, e.stepX);
        assertEquals(3, e.frameAngle);
        assertEndsAfter(e, 40);
    }

    @Test
    public void sanji5ShowsItsOwnerAndAdds8And93AtItsTarget() {
        Effect e = addTo(196, 0, pool);
        tick(1);
        // Id 196 adds 8 and 93 at its target with the owner, sets ava to 1, and finishes in one
        // tick.
        assertSame(pool, find(8, 30, 40).owner);
        assertSame(pool, find(93, 30, 40).owner);
        assertEquals(1, pool.ava);
        assertTrue(e.finished);
    }

    @Test
    public void scene95DrawsEachParticleAsAStrokeItsHeightLong() {
        Effect e = add(95, 0, 0, null);
        e.cooldown = 2;
        Particle p = new Particle(5, 6);
        p.height = 3;
        e.particles.addElement(p);
        tick(1);
        int[] px = new int[2];
        // Reads two pixels below the particle at (5, 6): the stroke colour at (5, 8) and white at
        // (5, 9).
        image.getRGB(px, 0, 1, 5, 8, 1, 2);
        assertEquals(-1767416 & 0xFFFFFF, px[0] & 0xFFFFFF);
        assertEquals(0xFFFFFF, px[1] & 0xFFFFFF);
    }

    @Test
    public void scene144DrawsItsLinesInColorZeroWhileItHasNoColors() {
        Effect e = add(144, 0, 0, null);
        Line line = new Line();
        // Line coordinates are scaled by 1000, so 5000 to 15000 maps to pixels 5 to 15. With no
        // colours, the line paints as 0.
        line.setLine(5000, 5000, 15000, 5000, 0, 0, false);
        e.particles.addElement(line);
        e.paint(new Graphics(image.getGraphics()), 0, 0);
        assertEquals(0, px(10, 5));
    }

    @Test
    public void scene100AdvancesItsFrameEveryColumnsTicks() {
        Effect e = add(100, 0, 0, null);
        e.cooldown = 3;
        // columns 1 advances one frame per tick: green after the first tick, blue after the
        // second.
        e.columns = 1;
        e.frameSheet = new FrameSheet(new SpriteImage(solid(10, 10, RED, GREEN, BLUE, RED)), 0, 4);
        tick(1);
        assertEquals(GREEN, px(100, 100));
        tick(1);
        assertEquals(BLUE, px(100, 100));
    }

    @Test
    public void endLuffy1ShowsItsOwnerAndAddsItsEndEffects() {
        Effect e = addTo(199, 5, pool);
        tick(1);
        assertSame(pool, find(25, 30, 40).owner);
        // In mode 5, 25 appears at the target and 93 at the start point, both with this owner.
        assertSame(pool, find(93, 100, 100).owner);
        assertEquals(1, pool.ava);
        assertTrue(e.finished);
    }

    @Test
    public void zoroS3SendsThreeSlashesAcross() {
        Effect e = add(211, 0, 0, pool);
        assertEquals(3, e.particles.size());
        assertEquals(3, count(62));
        // One of the three slashes starts at (90, 68), aimed left to (-30, 68) with the owner.
        Effect slash = find(62, 90, 68);
        assertEquals(-30, slash.targetX);
        assertEquals(68, slash.targetY);
        assertSame(pool, slash.owner);
        assertEndsAfter(e, 12);
    }

    @Test
    public void endLuS1FinalMode1HasItsSecondSheet() {
        // Mode 1 adds the second sheet and three particles, and the effect lasts 14 ticks.
        Effect e = add(213, 1, 0, null);
        assertNotNull(e.frameSheetC);
        assertEquals(3, e.particles.size());
        assertEndsAfter(e, 14);
    }

    @Test
    public void littleDamBossStandsRightOfMidScreen() {
        Effect e = add(217, 1, 0, null);
        assertEquals(220, e.x);
        assertEquals(40, e.y);
        Particle p = (Particle) e.particles.elementAt(0);
        // Mode 1 stands at (220, 40), and its first particle moves left at a speed from -6 to -8.
        assertTrue(p.speed <= -6 && p.speed > -9 && p.vx < 0);
        tick(1);
    }

    @Test
    public void lolTruTrenKeepsItsParticlesHalvedUnderLowGraphics() {
        // Twenty particles normally, halved to 10 under low graphics.
        assertEquals(20, add(218, 0, 0, null).particles.size());
        Settings.lowGraphics = true;
        assertEquals(10, add(218, 0, 0, null).particles.size());
        tick(1);
    }

    @Test
    public void lineInMovesItsLinesUntilItsCooldownThenEnds() {
        Effect e = add(222, 0, 0, null);
        e.cooldown = 3;
        Line line = new Line();
        line.setLine(0, 0, 1000, 0, 2000, 0, false);
        e.lines.addElement(line);
        tick(3);
        // A line moving 2000 per tick goes from x1 0 to 6000 in three ticks; once the effect ends,
        // its lines are cleared.
        assertEquals(6000, line.x1);
        assertEndsAfter(e, 1);
        assertEquals(0, e.lines.size());
    }

    @Test
    public void urgot4KeepsItsPlaceAndStandsAtItsPoolsDefault() {
        pool.defaultX = 7;
        pool.defaultY = 8;
        // Mode 3 stores the start x in savedX and moves to the pool's default point (7, 8), with
        // three lines.
        Effect e = add(224, 3, 0, pool);
        assertEquals(3, e.lines.size());
        assertEquals(100, e.savedX);
        assertEquals(7, e.x);
        assertEquals(8, e.y);
        tick(1);
    }

    @Test
    public void ussopS3Lv6TakesItsStyleFromItsMode() {
        // Mode 2 sets frame angle 2, a three-frame sheet and 30 particles, lasting 30 ticks.
        Effect e = add(226, 2, 0, null);
        assertEquals(2, e.frameAngle);
        assertEquals(3, e.frameSheet.frameCount);
        assertEquals(30, e.particles.size());
        assertEndsAfter(e, 30);
    }
}
