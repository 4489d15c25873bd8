package unnamed;

/** One particle of an effect: its place, motion, frame and age, under the names the effects use. */
public final class Particle {
    public int x, y, posX, posY, startX, height, offset, positionOffset, yPixel;
    public int speed, speedX, speedY, vx, vy, dx, dy, velocityX, velocityY, velocity;
    public int age, hits, hitCount, life, lifetime, lifeSpan, maxAge, maxLife, maxFrame, steps;
    public int frame, frameIndex, frameCount, frameDelay, frameAngle, kind, type, layer, scale;
    public int angle, blend, delay, startDelay, target, flag, direction, flip, rotation, colorIndex;
    public int variant, cooldown, cooldownLeft, wait, launched, phase, wobble, strength, points;
    public FrameSheet sprite;

    public Particle() {
    }

    public Particle(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** Ages the particle one tick and moves it by its speed. */
    public final void update() {
        age++;
        x += speedX;
        y += speedY;
    }
}
