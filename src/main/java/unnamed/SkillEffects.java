package unnamed;

// Builds the frames and particles of skill, teleport and get-up effects into the effects list.
public final class SkillEffects extends EffectBase {
    private byte skillMode = 0x00;

    private void createEffectSkill1() {
        // Low graphics or PvP mode removes the effect instead of building particles.
        if (GameConfig.isLowGraOrWP_PvP()) {
            removeEff();
        } 
        else {
            if (this.skillMode == 0x03) {
                this.FrameDrawer = new Frame(109, 0x04);
            } 
            else if (this.skillMode == 0x02) {
                this.FrameDrawer = new Frame(110, 0x05, 0x05);
            } 
            else if (this.skillMode == 0x01) {
                this.FrameDrawer = new Frame(52, 0x05, 0x05);
            } 
            else {
                this.FrameDrawer = new Frame(54, 0x05, 0x05);
            }
            int count = MainClass.random(4, 7);
            Particle p;
            for (int i = 0; i < count; i++) {
                p = new Particle(this.score + MainClass.random_Am_0(5), this.energy + MainClass.random_Am_0(5));
                p.dx = MainClass.random_Am(1, 5);
                p.dy = -7 + MainClass.random(1, 4);
                p.life = MainClass.random(10, 14);
                // The frame index is drawn from FrameDrawer.count, so FrameDrawer must be assigned
                // before this loop.
                p.frame = MainClass.random(this.FrameDrawer.count);
                this.effects.addElement(p);
            }
        }
    }

    private void createCharTeleportNew() {
        this.cooldown = 15;
        this.FrameDrawer = new Frame(66, 15, 55, 0x01);
        this.FrameSheetC = new Frame(67, 3, 25, 0x01);
        // energy drops before the particle is built, so it spawns at the shifted value; dy copies
        // speed, so speed is set first.
        this.energy -= 150;
        this.speed = 30;
        Particle p = new Particle(this.score, this.energy);
        p.dy = this.speed;
        p.blend = 1;
        p.frame = 0;
        p.life = 10;
        this.effects.addElement(p);
    }

    private void createCharTeleport() {
        this.cooldown = 15;
        this.FrameDrawer = new Frame(66, 15, 55, 0x01);
        this.FrameSheetC = new Frame(67, 3, 25, 0x01);

        Particle p;
        for (int i = 0; i < 10; i++) {
            p = new Particle(this.score + MainClass.random_Am_0(20), this.energy - MainClass.random(30) + 10);
            p.dy = -2 - MainClass.random(4);
            p.blend = 0;
            // FrameSheetC must be set before this, since frames come from its count.
            p.frame = MainClass.random(this.FrameSheetC.count);
            p.life = MainClass.random(12, 20);
            this.effects.addElement(p);
        }
    }

    private void createGet_Up() {
        this.FrameDrawer = new Frame(199, 30, 16);
        this.cooldown = 10;
        Particle p;
        for (int i = 0; i < 4; i++) {
            p = new Particle();
            p.x = this.score + MainClass.random_Am_0(10);
            p.y = this.energy + MainClass.random_Am_0(5);
            // (i % 2) << 2 is 0 or 4, so even particles start at dx -2 and odd ones at +2,
            // splitting them left and right.
            p.dx = -2 + ((i % 2) << 2) + MainClass.random_Am_0(2);
            p.dy = -1 + MainClass.random_Am_0(3);
            p.frame = MainClass.random(2);
            p.life = MainClass.random(6, 10);
            this.effects.addElement(p);
        }
    }
}
