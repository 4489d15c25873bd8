/*
 * Builds one of three particle effects in the constructor, chosen by commandId: 180, 155 or 182,
 * while any other id leaves the inherited setup untouched. Each builder fills inherited fields
 * such as frameSheet, cooldown, particles and spawnSlot, reading the owner's position for 180 and
 * the effect's own x, y, state and skillMode for the others.
 */
package unnamed;

public class LevelBuilder extends Effect {
	
	private byte skillMode = 0;    
    private int[] colors;

    public LevelBuilder(short commandId, byte skillMode, int x, int y, byte state, ObjectPool owner) {
        this.commandId = commandId;
        this.skillMode = skillMode;
        this.x = x;
        this.y = y;
        this.state = state;
        this.owner = owner;
        // The builders read commandId, state, skillMode and owner, so this call must come after
        // those fields are assigned.
        create_Effect();
    }

    @Override
    public final void create_Effect() {
        switch (commandId) {
            case 180 -> create_EE_Valentine();
            case 155 -> create_upgrade6();
            case 182 -> create_Lucci_L2();
        }
    }
        
        private void create_EE_Valentine() {
            frameSheet = new FrameSheet(388, 8, 7, 4);
            for (int i = 0; i < 4; i++) {
                Particle p = new Particle();
                p.posX = owner.originX + RandomUtil.random_Am_0(5);
                p.posY = (owner.baseY - owner.gapY + 3 + i * 10) + RandomUtil.random(3) + Layout.slotCount % 5 * 3;
                p.delay = -2 - RandomUtil.random(2);
                p.angle = 0;
                if (owner.ready == 0) {
                    p.delay = 2 + RandomUtil.random(2);
                    p.angle = 2;
                }
                p.posX += p.delay << 2;
                if (RandomUtil.random(4) == 0) {
                    p.frameIndex = RandomUtil.random(4);
                } else {
                    p.frameIndex = 2 + RandomUtil.random(2);
                }
                p.target = -1;
                particles.addElement(p);
            }

            cooldown = 17;
            if (RandomUtil.random(5) != 0) {
                spawnSlot = -1;
            }
        }
        
        private void create_upgrade6() {
            colors = new int[]{-1436848, -2322885, -462555, -12913881, -14176781, -15437743, -3595841};
            cooldown = 20;
            wait = 40;
            spawnSlot = -1;
            // five particles evenly spaced on a circle of radius "wait" around (x, y)
            for (int i = 0, a = 270; i < 5; i++, a += 72) {
                Particle p = new Particle();
                p.angle = a;
                // The sine and cosine results are divided by 1000, so they are treated as scaled
                // by 1000. The angles step by 72 from 270 (270, 342, 414, 486, 558) and go past
                // 360 before fixangle receives them.
                p.posX = (RandomUtil.getcos(RandomUtil.fixangle(p.angle)) * wait / 1000) + x;
                p.posY = (RandomUtil.getsin(RandomUtil.fixangle(p.angle)) * wait / 1000) + y;
                particles.addElement(p);
            }
            if (commandId == 155) {
                frameSheet = new FrameSheet(220, 9, 9, 4);
            }
        }
        
        private void create_Lucci_L2() {
            direction = 1;
            if (state == 2) {
                direction = -1;
            }
            frameSheet = new FrameSheet(274, 23, 74, 3);
            frameAngle = 0;
            spacing = direction * 12;
            startX = x;
            // With state 2 the direction is -1, so spacing is -12 and x starts at startX + 24. Any
            // other state gives spacing 12 and x = startX - 24.
            x = startX - direction * 24;
            cooldown = 20;
            if (skillMode == 1) {
                frameSheetC = new FrameSheet(273, 24, 24, 4);
                frameAngle = 1;
            }
            // frameAngle is 1 only when skillMode is 1, which selects the 20-entry table rising to
            // 4 instead of the 23-entry table capped at 2.
            if (frameAngle == 0) {
                waveTable = new int[]{1, 0, 1, 0, 1, 0, 0, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2};
            } else {
                waveTable = new int[]{1, 0, 1, 0, 1, 0, 0, 1, 2, 2, 3, 3, 4, 4, 4, 4, 4, 4, 4, 4};
            }
        }
}
