/*
 * Builds one visual effect from a command id. The constructor stores position, mode, facing state
 * and owner in inherited fields, then calls create_Effect, which picks a builder by commandId (207
 * to 211). Each builder sets frame sheets and cooldown, then adds randomly placed, moving Particle
 * objects to a list. The 207 builder removes the effect instead when GameConfig.isLowGraOrWP_PvP()
 * is true. The 211 builder also queues one travelling effect per particle through EffectManager.
 */
package unnamed;

// Builds the frames and particles of skill, teleport and get-up effects into the effects list.
public final class SkillEffects extends Effect {
    /**
     * Chooses the frame sheet in the 207 and 211 builders; any value those builders do not test
     * falls to their final else branch.
     */
    private byte skillMode = 0x00;

    public SkillEffects(short commandId, byte skillMode, int x, int y, byte state, ObjectPool effectOwner) {
        this.commandId = commandId;
        this.skillMode = skillMode;
        this.x = x;
        this.y = y;
        this.state = state;
        this.effectOwner = effectOwner;
        // Called last because every builder reads x, y, state, skillMode or effectOwner, which
        // must already hold the constructor's values.
        create_Effect();
    }

    @Override
    public final void create_Effect() {
        // The switch has no default, so any other id leaves the effect with no frame sheet and no
        // particles.
        switch (commandId) {
            case 207 -> createEffectSkill1();
            case 208 -> createCharTeleportNew();
            case 209 -> createCharTeleport();
            case 210 -> createGet_Up();
            case 211 -> createZoro_S3();
        }
    }

    private void createEffectSkill1() {
        // In this mode nothing is built; the effect is removed right away.
        if (GameConfig.isLowGraOrWP_PvP()) {
            removeEff();
        } 
        else {
            if (this.skillMode == 0x03) {
                this.frameSheet = new FrameSheet(109, 0x04);
            } 
            else if (this.skillMode == 0x02) {
                this.frameSheet = new FrameSheet(110, 0x05, 0x05);
            } 
            else if (this.skillMode == 0x01) {
                this.frameSheet = new FrameSheet(52, 0x05, 0x05);
            } 
            else {
                this.frameSheet = new FrameSheet(54, 0x05, 0x05);
            }
            // The particle count comes from MainClass.random(4, 7); each particle gets its own
            // position jitter, velocity, lifetime and start frame.
            int count = MainClass.random(4, 7);
            Particle p;
            for (int i = 0; i < count; i++) {
                p = new Particle(this.x + MainClass.random_Am_0(5), this.y + MainClass.random_Am_0(5));
                p.dx = MainClass.random_Am(1, 5);
                // A draw of 1 gives dy -6; larger draws bring dy closer to zero.
                p.dy = -7 + MainClass.random(1, 4);
                p.life = MainClass.random(10, 14);
                // The frame index is drawn from frameSheet.frameCount, so frameSheet must be assigned
                // before this loop.
                p.frame = MainClass.random(this.frameSheet.frameCount);
                this.effects.addElement(p);
            }
        }
    }

    private void createCharTeleportNew() {
        this.cooldown = 15;
        this.frameSheet = new FrameSheet(66, 15, 55, 0x01);
        this.frameSheetC = new FrameSheet(67, 3, 25, 0x01);
        // y drops before the particle is built, so it spawns at the shifted value; dy copies
        // speed, so speed is set first.
        this.y -= 150;
        this.speed = 30;
        Particle p = new Particle(this.x, this.y);
        p.dy = this.speed;
        p.blend = 1;
        p.frame = 0;
        p.life = 10;
        this.effects.addElement(p);
    }

    private void createCharTeleport() {
        this.cooldown = 15;
        this.frameSheet = new FrameSheet(66, 15, 55, 0x01);
        this.frameSheetC = new FrameSheet(67, 3, 25, 0x01);

        Particle p;
        for (int i = 0; i < 10; i++) {
            // A random(30) draw of 0 puts the particle 10 below y, and larger draws move it up
            // from there.
            p = new Particle(this.x + MainClass.random_Am_0(20), this.y - MainClass.random(30) + 10);
            // A draw of 0 gives dy -2, so every particle has a negative dy of at least 2.
            p.dy = -2 - MainClass.random(4);
            p.blend = 0;
            // frameSheetC must be set before this, since frames come from its count.
            p.frame = MainClass.random(this.frameSheetC.frameCount);
            p.life = MainClass.random(12, 20);
            this.effects.addElement(p);
        }
    }

    private void createGet_Up() {
        this.frameSheet = new FrameSheet(199, 30, 16);
        this.cooldown = 10;
        Particle p;
        for (int i = 0; i < 4; i++) {
            p = new Particle();
            p.x = this.x + MainClass.random_Am_0(10);
            p.y = this.y + MainClass.random_Am_0(5);
            // (i % 2) << 2 is 0 for even i and 4 for odd i, so before jitter dx alternates -2, 2,
            // -2, 2, spreading the four particles to both sides.
            p.dx = -2 + ((i % 2) << 2) + MainClass.random_Am_0(2);
            p.dy = -1 + MainClass.random_Am_0(3);
            p.frame = MainClass.random(2);
            p.life = MainClass.random(6, 10);
            this.effects.addElement(p);
        }
    }


    // Picks the animation for the current mode and spawns a row of particles, each with a travelling effect.
    private void createZoro_S3() {
        // spacing sets the sign of the travel in the queued effects: 12 * spacing is -120 normally
        // and 120 when state is 2.
        spacing = -10;
        if (state == 2)
            spacing = 10;
        if (skillMode == 1)
            frameSheet = new FrameSheet(423, 32, 60);
        else if (skillMode == 2)
            frameSheet = new FrameSheet(444, 9);
        else
            frameSheet = new FrameSheet(322, 32, 60);
        // phase and cooldown are inherited fields set the same way for all three modes.
        phase = 1;
        cooldown = 12;
        if (skillMode == 0) {
            // Three particles sit at y -15, +0 and +15, and step 0, 6 and 12 along x,
            // leftward when state is 2.
            for (int i = 0; i < 3; i++) {
                Particle particle = new Particle(x, y - 15 + i * 15);
                if (state == 2)
                    particle.x -= i * 6;
                else
                    particle.x += i * 6;
                particle.lifetime = 12;
                particles.addElement(particle);
                // effectX comes from particle.x. It starts 10 past the particle in the travel
                // direction.
                int effectX = particle.x;
                if (state == 2)
                    effectX += 10;
                else
                    effectX -= 10;
                // Worked case with state 1 and i = 1: the particle is at x + 6, effectX is x - 4
                // and the end x is x - 124. Start and end share particle.y - 17, so the path is
                // horizontal.
                EffectManager.addEffectEnd_ToX_ToY((short) 62, 0, effectX, particle.y - 17, effectX + 12 * spacing, particle.y - 17, state, effectOwner);
            }

        } else if (skillMode == 1) {
            for (int i = 0; i < 4; i++) {
                // Four particles sit at y -21, -7, +7 and +21.
                Particle particle = new Particle(x, y - 21 + i * 14);
                if (state == 2)
                    particle.x -= i * 6;
                else
                    particle.x += i * 6;
                particle.lifetime = 12;
                particles.addElement(particle);
                int effectX = particle.x;
                if (state == 2)
                    effectX += 10;
                else
                    effectX -= 10;
                EffectManager.addEffectEnd_ToX_ToY((short) 62, 0, effectX, particle.y - 17, effectX + 12 * spacing, particle.y - 17, state, effectOwner);
            }

        } else if (skillMode == 2)
            for (int i = 0; i < 5; i++) {
                // Five particles use the same 14-pixel spacing as mode 1, so they reach y + 35 at
                // i = 4.
                Particle particle = new Particle(x, y - 21 + i * 14);
                if (state == 2)
                    particle.x -= i * 6;
                else
                    particle.x += i * 6;
                particle.lifetime = 12;
                particles.addElement(particle);
                int effectX = particle.x;
                if (state == 2)
                    effectX += 10;
                else
                    effectX -= 10;
                EffectManager.addEffectEnd_ToX_ToY((short) 62, 0, effectX, particle.y - 17, effectX + 12 * spacing, particle.y - 17, state, effectOwner);
            }

    }
}
