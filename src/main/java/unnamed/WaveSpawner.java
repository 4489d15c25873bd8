/*
 * WaveSpawner is an Effect that builds its visuals as soon as it is constructed. The constructor
 * stores the command id, skill mode, position, state and owner, then calls create_Effect. For
 * command 225 or 226, create_Effect picks a style in frameAngle and assigns three frame sheets for
 * that style. It then sets cooldown 30 and phase 2 and adds 30 particles scattered around (x, y).
 */
package unnamed;

public final class WaveSpawner extends Effect {

    private byte skillMode = 0;

    public WaveSpawner(short commandId, byte skillMode, int x, int y, byte state, ObjectPool owner) {
        // All fields are assigned before create_Effect runs, because the builders read commandId,
        // skillMode, x and y.
        this.commandId = commandId;
        this.skillMode = skillMode;
        this.x = x;
        this.y = y;
        this.state = state;
        this.owner = owner;
        create_Effect();
    }

    @Override
    public final void create_Effect() {
        // Only ids 225 and 226 build anything; any other id adds no frame sheets or particles.
        switch (commandId) {
            case 225 -> createUssopS3_Lv4();
            case 226 -> createUssopS3_Lv6();
        }
    }
    private void createUssopS3_Lv4() {
        // a preset skill mode picks the effect style, otherwise it is random
        if (skillMode == 1)
            this.frameAngle = 1;
        else if (skillMode == 2)
            this.frameAngle = 0;
        else
            this.frameAngle = RandomUtil.random(2);
        // Only frameAngle 0 gets the 108 sheet set; any other value, such as 1, takes the
        // 113/221/220 set.
        if (this.frameAngle == 0) {
            this.frameSheet = new FrameSheet(108, 38, 38, 32, 32);
            this.frameSheetC = new FrameSheet(110, 5, 5);
            this.frameSheetB = new FrameSheet(109, 9, 9);
        } else {
            this.frameSheet = new FrameSheet(113, 25, 25);
            this.frameSheetC = new FrameSheet(221, 5, 5, 4);
            this.frameSheetB = new FrameSheet(220, 9, 9, 4);
        }
        this.cooldown = 30;
        this.phase = 2;
        // Spawns 30 particles near (x, y). The variant is set only for frameAngle 1, so
        // other styles leave each particle's variant untouched.
        for (int i = 0; i < 30; i++) {
            Particle particle;
            (particle = new Particle(this.x + RandomUtil.random_Am_0(3), this.y + RandomUtil.random_Am_0(3))).lifeSpan = RandomUtil.random_Am_0(6);
            // Horizontal speed is -7 plus a random_Am_0(5) offset.
            particle.velocityX = -7 + RandomUtil.random_Am_0(5);
            particle.frame = RandomUtil.random(4);
            if (this.frameAngle == 1)
                particle.variant = RandomUtil.random(9);
            particle.colorIndex = RandomUtil.random(3);
            this.particles.addElement(particle);
        }
    }

    private void createUssopS3_Lv6() {
        // a preset skill mode picks the effect style, otherwise it is random
        if (this.skillMode != 0)
            this.frameAngle = skillMode;
        else
            this.frameAngle = RandomUtil.random(3);
        if (this.frameAngle == 1) {
            this.frameSheet = new FrameSheet(19, 5);
            this.frameSheetC = new FrameSheet(110, 5, 5);
            this.frameSheetB = new FrameSheet(109, 9, 9);
        } else if (this.frameAngle == 2) {
            this.frameSheet = new FrameSheet(50, 3);
            this.frameSheetC = new FrameSheet(109, 9, 9);
            this.frameSheetB = new FrameSheet(220, 9, 9, 4);
        } else {
            this.frameSheet = new FrameSheet(113, 25, 25);
            this.frameSheetC = new FrameSheet(221, 5, 5, 4);
            this.frameSheetB = new FrameSheet(51, 9, 9);
        }
        this.cooldown = 30;
        this.phase = 2;
        for (int i = 0; i < 30; i++) {
            Particle particle;
            (particle = new Particle(this.x + RandomUtil.random_Am_0(3), this.y + RandomUtil.random_Am_0(3))).lifeSpan = RandomUtil.random_Am_0(6);
            particle.velocityX = -7 + RandomUtil.random_Am_0(5);
            particle.frame = RandomUtil.random(4);
            // As in the Lv4 builder, only frameAngle 1 gives each particle a random variant.
            if (this.frameAngle == 1)
                particle.variant = RandomUtil.random(9);
            particle.colorIndex = RandomUtil.random(3);
            this.particles.addElement(particle);
        }
    }

}
