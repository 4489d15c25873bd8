package unnamed;

public final class SkillEffect extends Effect
{
    /**
     * Ussop's method treats any nonzero value as the second mode, but create_Sanji6 only reacts to
     * exactly 1.
     */
    private byte skillMode = 0;
    
    private void create_Ussop_S3_L7() {
        if (this.skillMode == 0) {
            this.frameDrawer = new FrameDisplay(450, 9);
            this.cooldown = 18;
            this.phase = 2;
        }
        else {
            this.frameDrawer = new FrameDisplay(456, 10);
            this.cooldown = 30;
            this.phase = 3;
            // scatter ten particles around the origin point
            for (int i = 0; i < 10; ++i) {
                final Particle particle = new Particle(this.score + RandomUtil.random_Am_0(200), this.energy + RandomUtil.random_Am_0(50));
                particle.type = RandomUtil.random_Am_0(6);
                particle.speedX = -7 + RandomUtil.random_Am_0(5);
                particle.angle = 0;
                this.particles.addElement(particle);
            }
        }
    }
    
    private void createEff_Firework() {
        this.frameAngle = RandomUtil.random(3);
        // Any result other than 0 or 1 falls through to the third frame set, so that branch also
        // absorbs out-of-range values.
        if (this.frameAngle == 0) {
            this.frameDrawer = new FrameDisplay(108, 5);
        }
        else if (this.frameAngle == 1) {
            this.frameDrawer = new FrameDisplay(50, 3);
        }
        else {
            this.frameDrawer = new FrameDisplay(113, 5);
        }
        // Cooldown is the same for all three frame sets.
        this.cooldown = 10;
    }
    
    private void create_Sanji6() {
        this.frameDrawer = new FrameDisplay(78, 22, 28);
        // Both particles share this magnitude, so the pair stays symmetric in type while flying
        // opposite ways.
        final int offset = RandomUtil.random_Am(1, 4);
        final Particle particle = new Particle(this.score, this.energy);
        particle.type = offset;
        particle.speedX = -3;
        particle.lifetime = RandomUtil.random(7, 12);
        this.particles.addElement(particle);
        final Particle particle2 = new Particle(this.score, this.energy);
        particle2.type = -offset;
        particle2.speedX = 3;
        particle2.lifetime = RandomUtil.random(7, 12);
        this.particles.addElement(particle2);
        // second mode adds a mirrored pair with longer lifetimes
        if (this.skillMode == 1) {
            // With this pair added, all four combinations of type sign and direction are present.
            final Particle particle3 = new Particle(this.score, this.energy);
            particle3.type = -offset;
            particle3.speedX = -3;
            particle3.lifetime = RandomUtil.random(10, 14);
            this.particles.addElement(particle3);
            final Particle particle4 = new Particle(this.score, this.energy);
            particle4.type = offset;
            particle4.speedX = 3;
            particle4.lifetime = RandomUtil.random(10, 14);
            this.particles.addElement(particle4);
        }
    }
}
