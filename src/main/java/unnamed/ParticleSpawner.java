/*
 * Builds one of three effects picked by commandId at construction: the constructor stores
 * position, target, state and owner, then create_Effect hands off to a setup method that assigns
 * frame sheets and timing fields. The setup either aims a velocity from (x, y) toward the target
 * or fills the inherited particles list with randomized particles.
 */
package unnamed;

public final class ParticleSpawner extends Effect {

    /**
     * Read only by createUssop9, where 1 selects the larger main sheet and raises the frame-range
     * argument.
     */
    private byte skillMode = 0;

    /** createUssop10 aims at (targetX, targetY), so they are set before create_Effect. */
    public ParticleSpawner(short commandId, byte skillMode, int x, int y, int targetX, int targetY, byte state, ObjectPool owner) {
        this.commandId = commandId;
        this.skillMode = skillMode;
        this.x = x;
        this.y = y;
        this.targetX = targetX;
        this.targetY = targetY;
        this.state = state;
        this.owner = owner;
        // Runs last because each setup method reads x, y, targets and skillMode, which would still
        // be defaults if called earlier.
        create_Effect();
    }

    @Override
    public final void create_Effect() {
        // Ids other than 188, 189 and 190 match no case, so no sheet or particle is set here.
        switch (commandId) {
            case 188 -> createUssop9();
            case 189 -> createUssop10();
            case 190 -> createUssop11();
        }
    }

    private void createUssop11() {
        this.frameSheet = new FrameSheet(113, 25, 25);
        this.frameSheetC = new FrameSheet(52, 5, 5);

        this.cooldown = 16;
        this.repeatCount = 2;

        for (int i = 0; i < 10; i++) {
            // The particles spawn around (x, y), the point createUssop10 aims from.
            Particle p = new Particle(x + RandomSource.random_Am_0(3), y + RandomSource.random_Am_0(3));

            p.positionOffset = RandomSource.random_Am_0(5);
            p.velocityX = -5 + RandomSource.random_Am_0(5);
            p.lifetime = RandomSource.random(4);
            particles.addElement(p);
        }

    }

    private void createUssop10() {
        this.frameSheet = new FrameSheet(112, 20, 14);
        this.wait = 12;

        // Example: x=10, targetX=40 gives dx=30; y=20, targetY=5 gives dy=-15; the same pair feeds
        // create_Speed and getangle, so direction and frame agree.
        int dx = this.targetX - this.x;
        int dy = this.targetY - this.y;

        // aim the shot at the target and turn the frame to match
        create_Speed(dx, dy, null);

        this.frameAngle = setFrameAngle(RandomSource.getangle(dx, dy));
    }

    private void createUssop9() {
        if (skillMode == 1) {
            this.frameSheet = new FrameSheet(107, 50, 54, 38, 41);
        } else {
           this.frameSheet = new FrameSheet(108, 38, 38, 32, 32);
        }
        // Assigned before the loop because particles with frameAngle 1 read
        // frameSheetC.frameCount.
        this.frameSheetC = new FrameSheet(110, 5, 5);
        this.frameSheetB = new FrameSheet(109, 9, 9);

        this.cooldown = 30;
        this.repeatCount = 2;

        for (int i = 0; i < 30; i++) {
            Particle p = new Particle(x + RandomSource.random_Am_0(3), y + RandomSource.random_Am_0(3));

            p.positionOffset = RandomSource.random_Am_0(5);
            p.velocityX = -5 + RandomSource.random_Am_0(5);
            p.lifetime = RandomSource.random(4);

            if (this.frameAngle == 1) {
                p.frame = RandomSource.random(frameSheetC.frameCount);
            } else {
                // The argument is 2 + skillMode, so 3 when skillMode is 1.
                p.frame = RandomSource.random(2 + skillMode);
            }

            particles.addElement(p);

        }

    }

}
