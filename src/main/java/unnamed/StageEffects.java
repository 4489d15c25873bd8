/*
 * Builds a stage effect: the constructor stores the command id, mode, position, state and owner,
 * then calls create_Effect, which picks one of four builders by commandId. Each builder assigns
 * frame sheets and fills the inherited particles list with randomized particles, and some also set
 * spawnTimer or cooldown. The builders read x, y and skillMode, so these must be assigned before
 * create_Effect runs.
 */
package unnamed;

public final class StageEffects extends Effect {
    /**
     * Read only by createLittleDamBoss, where 0 anchors the effect left of screen centre and any
     * other value anchors it right.
     */
    private byte skillMode = 0;

    public StageEffects(short commandId, byte skillMode, int x, int y, byte state, ObjectPool owner) {
        this.commandId = commandId;
        this.skillMode = skillMode;
        this.x = x;
        this.y = y;
        this.state = state;
        this.owner = owner;
        // Runs last so the builders see the stored coordinates and mode.
        create_Effect();
    }

    @Override
    public final void create_Effect() {
        // There is no default branch, so a commandId other than 214 to 217 leaves the sheets and
        // particles unset by this class.
        switch (commandId) {
            case 214 -> createRevice();
            case 215 -> create_Upgrade_Thanh_Cong();
            case 216 -> createPartical();
            case 217 -> createLittleDamBoss();
        }
    }

    private void createRevice() {
        layout = LayoutConfig.currentLayout;
        frameSheet = new FrameSheet(179, 54, 25);
        frameSheetC = new FrameSheet(121, 32, 32);
        spawnTimer = 1000;
        // Adds exactly three particles, each starting at a non-positive x from the negated
        // random(30) draw.
        for (int i = 0; i < 3; i++) {
            Particle p = new Particle();
            p.x = -RandomSource.random(30);
            p.speed = RandomSource.random_Am(3, 8);
            p.frame = 3 + RandomSource.random(3);
            particles.addElement(p);
        }
    }

    private void create_Upgrade_Thanh_Cong() {
        frameSheet = new FrameSheet(51, 9, 9);
        frameSheetC = new FrameSheet(52, 5, 5);
        int count = RandomSource.random(25, 40);
        for (int i = 0; i < count; i++) {
            // Each particle starts near (x, y), offset on each axis by its own random_Am_0 draw.
            Particle particle = new Particle(x + RandomSource.random_Am_0(6), y + RandomSource.random_Am_0(6));
            particle.lifetime = RandomSource.random(20, 30);
            particle.vx = RandomSource.random_Am(1, 6);
            particle.speed = RandomSource.random_Am(1, 6);
            particle.frame = RandomSource.random(3);
            particles.addElement(particle);
        }
    }

    private void createPartical() {
        cooldown = RandomSource.random(12, 18);
        frameSheetC = new FrameSheet(220, 9, 9, 4);
        frameSheet = new FrameSheet(221, 5, 5, 4);
        int count = RandomSource.random(8, 12);
        for (int i = 0; i < count; i++) {
            Particle particle = new Particle();
            particle.startX = x + RandomSource.random_Am_0(3);
            particle.x = y + RandomSource.random_Am_0(5);
            particle.frame = RandomSource.random(4);
            particle.rotation = RandomSource.random(3);
            particle.speed = RandomSource.random_Am(1, 4) - 5;
            particle.vx = RandomSource.random(6);
            // Even indices get vx negated, so roughly half the particles drift each way.
            if (i % 2 == 0) {
                particle.vx = -particle.vx;
            }
            particles.addElement(particle);
        }
    }

    private void createLittleDamBoss() {
        if (skillMode == 0) {
            // With a screen width of 320, mode 0 gives x = 100 and any other mode gives x = 260.
            x = ScreenInfo.width / 2 - 60;
        } else {
            x = ScreenInfo.width / 2 + 100;
        }
        // Overwrites the y passed to the constructor, so this effect's position depends only on
        // skillMode and screen width.
        y = 40;
        cooldown = RandomSource.random(16, 22);
        // frameSheet must be assigned before the loop, because each particle's frame is drawn
        // from its frameCount.
        frameSheet = new FrameSheet(139, 10, 10);
        int count = RandomSource.random(5, 9);
        for (int i = 0; i < count; i++) {
            Particle particle = new Particle();
            particle.startX = x + RandomSource.random_Am_0(5);
            particle.x = y + RandomSource.random_Am_0(7);
            particle.frame = RandomSource.random(frameSheet.frameCount);
            particle.rotation = RandomSource.random(2);
            particle.speed = -RandomSource.random(6, 9);
            particle.vx = RandomSource.random(1, 4);
            if (i % 2 == 0) {
                // Even indices mirror vx, splitting the particles between left and right drift.
                particle.vx = -particle.vx;
            }
            particles.addElement(particle);
        }
    }
}
