/*
 * Sets up a one-off visual effect chosen by the command id given at construction. The constructor
 * stores the mode, position, state and an optional pool, then dispatches on the id to one setup
 * routine. Each routine assigns frame sheets and a cooldown or wait. Some also reposition the
 * effect, spawn particles, or aim a speed toward the pool's width and height. Ids outside 173 to
 * 177 get no setup.
 */
package unnamed;

public final class EnemySpawner
        extends Stage {
    private byte skillMode = 0;
    private ObjectPool pool;
    private int[] waveOffsets;

    public EnemySpawner(short commandId, byte skillMode, int x, int y, byte state, ObjectPool pool) {
        this.commandId = commandId;
        this.skillMode = skillMode;
        this.x = x;
        this.y = y;
        this.state = state;
        this.pool = pool;
        // This runs after every field is stored, so the routines read the given mode, position and
        // pool rather than defaults.
        create_Effect();
    }

    @Override
    public final void create_Effect() {
        switch (commandId) {
            case 173 -> createLittleHpBoss();
            case 174 -> createMr3_1();
            case 175 -> createKuromarimo();
            case 176 -> createChopper();
            case 177 -> createClassZoro();
        }
    }

    private void createLittleHpBoss() {
        // Mode 0 puts the effect 60 left of screen center and any other mode 100 right; with a
        // width of 240 that gives x of 60 or 220.
        if (this.skillMode == 0) {
            this.x = Screen.width / 2 - 60;
        } else {
            this.x = Screen.width / 2 + 100;
        }
        this.y = 40;
        this.frameSheet = new FrameSheet(204, 7, 7);
        this.cooldown = 12;
        for (int i = 0; i < 6; i++) {
            Particle particle;
            // Particles start at the position just set, offset by random_Am_0(30) horizontally and
            // random_Am_0(10) vertically.
            particle = new Particle(this.x + RandomUtil.random_Am_0(30),
                    this.y + RandomUtil.random_Am_0(10));
            particle.speed = RandomUtil.random(8, 11);
            particle.velocityY = -RandomUtil.random(5, 7);
            this.particles.addElement(particle);
        }
    }

    private void createMr3_1() {
        this.frameSheet = new FrameSheet(210, 63, 75, 44, 52);
        this.waveOffsets = new int[]{0, 0, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 1, 1, 0, 0, 0};
        // The cooldown matches the table's 20 entries.
        this.cooldown = this.waveOffsets.length;
    }

    private void createKuromarimo() {
        this.frameSheet = new FrameSheet(207, 14, 14);
        this.frameSheetC = new FrameSheet(78, 22, 28);
        this.cooldown = 30;
        // With no pool, x and y keep their previous values.
        if (this.pool != null) {
            if (this.skillMode == 0) {
                // Mode 0 sits 6 past the pool width and other modes 6 short; a width of 100 gives
                // 106 or 94.
                this.x = this.pool.width + 6;
            } else {
                this.x = this.pool.width - 6;
            }
            // With height 200 and bottomMargin 40 this gives 200 - 20 + 14 = 194; an odd margin is
            // halved with integer division.
            this.y = this.pool.height - this.pool.bottomMargin / 2 + 14;
        }
    }

    private void createChopper() {
        this.frameSheet = new FrameSheet(204, 7, 7);
        this.cooldown = 12;
        for (int i = 0; i < 4; i++) {
            Particle particle;
            // Particles scatter around the current x and y, which this method does not
            // set.
            particle = new Particle(this.x + RandomUtil.random_Am_0(20),
                    this.y + RandomUtil.random_Am_0(10));
            particle.speed = RandomUtil.random(8, 11);
            particle.velocityY = -RandomUtil.random(5, 7);
            this.particles.addElement(particle);
        }
    }

    private void createClassZoro() {
        this.wait = 18;
        // The offset runs from the current position toward the pool's width and height; with no
        // pool it stays where it is.
        if (this.pool != null) {
            // With pool width 100 and x 40, dx is 60.
            int dx = this.pool.width - this.x;
            int dy = this.pool.height - this.y;
            create_Speed(dx, dy,
                    null);
        }

        this.frameSheet = new FrameSheet(10, 40, 47);
        this.frameSheetC = new FrameSheet(183, 20, 54);
    }
}
