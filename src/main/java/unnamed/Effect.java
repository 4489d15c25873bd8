package unnamed;

/**
 * The base of every effect and moving game object: its place (x, y), timers, frame
 * sheets and particle lists, under the names its subclasses use. By default an effect
 * advances its timer, ends at its cooldown and draws frameSheet at (x, y).
 */
public class Effect {
    public short commandId;
    public int state, skillId;
    public byte facing, status;
    public int x, y, savedX, savedY, startY, maxY;
    public int posX, posY, baseY, startX, centerX, centerY, targetX, targetY;
    public int width, height, offsetX, sortY, sortOffset, bobOffset, bobPhase, windDirection, yOffset;
    public int cooldown, timer, tick, elapsed, step, wait, count, delay, attempts, initialized, ready;
    public int stepX, stepY, deltaY, velocityX, velocityY, dx, dropX, dropY, speed;
    public int frameAngle, angle, radius, direction, phase, level, variant, spacing, scaled, mode;
    public int repeatCount, spawnSlot, spawnTimer, randomOffset, pierceDirection, columns;
    public int hutMpGain, hutHpGain, hutLevel, hutSpin, hutX, hutY;
    public short objectId;
    public boolean finished, active = true;
    public String labelText;
    public int[] waveTable;
    public int[][] table;
    public FrameSheet frameSheet, frameSheetC, frameSheetB, frameSheetD;
    public ElementList particles = new ElementList(), effects = new ElementList(), lines = new ElementList(), trail = new ElementList();
    public ObjectPool owner, effectOwner;
    public int effectKey;
    public LayoutConfig layout;

    public void create_Effect() {
    }

    public void update() {
        timer++;
        if (timer >= cooldown) {
            removeEff();
        }
    }

    public void paint(Graphics g) {
        if (frameSheet != null) {
            frameSheet.drawFrame(timer % frameSheet.frameCount, x, y, 0, 3, g);
        }
    }

    /** Paints with the origin moved to (x, y). */
    public void paint(Graphics g, int x, int y) {
        g.translate(x, y);
        paint(g);
        g.translate(-x, -y);
    }

    public void removeEff() {
        finished = true;
    }

    /** Sets the per-tick steps that travel (dx, dy) in wait ticks. */
    public final void create_Speed(int dx, int dy, SpeedTarget target) {
        stepX = dx / wait;
        stepY = dy / wait;
    }

    /** Sets the avatar state of an object, such as showing it again when a move ends. */
    public final void setAva(int value, ObjectPool pool) {
        if (pool != null) {
            pool.ava = value;
        }
    }

    /** Points the effect from its place toward (posX, posY). */
    public final void setAngle() {
        angle = RandomUtil.getangle(posX - x, posY - y);
    }

    /** The frame, of eight directions, that shows an angle in degrees. */
    public final int setFrameAngle(int angle) {
        return (RandomUtil.fixangle(angle) + 22) / 45 % 8;
    }

    /**
     * Moves (x, y) along angle at radius / 1000 px a tick, aimed at the object when there is one;
     * stops on it when the next step reaches it.
     */
    public final void updateAngleNormal(ObjectPool pool, int turn) {
        if (pool != null) {
            angle = RandomUtil.getangle(pool.x - x, pool.y - y);
            if ((RandomUtil.abs(pool.x - x) + RandomUtil.abs(pool.y - y)) * 1000 <= radius) {
                x = pool.x;
                y = pool.y;
                stopUpdateNormal();
                return;
            }
        }
        x += radius * RandomUtil.getcos(angle) / 1000000;
        y += radius * RandomUtil.getsin(angle) / 1000000;
    }

    public void stopUpdateNormal() {
        removeEff();
    }

    /** Moves an object by its wind; objects without wind stay. */
    public void updateWind() {
    }

    /** Whether the object's box overlaps the visible screen. */
    public boolean isInRange() {
        return x + offsetX + width / 2 >= GameScene.camera.x && x + offsetX - width / 2 <= GameScene.camera.x + Screen.width
            && y >= GameScene.camera.y && y - height <= GameScene.camera.y + Screen.height;
    }
}
