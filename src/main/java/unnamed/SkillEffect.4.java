package unnamed;

public final class SkillEffect extends BaseEffect {
    private byte skillMode = 0;
    private ObjectPool pool;

    private void createFocustouch() {
        this.score = this.pool.score;
        // Any mode other than 0 or 1 copies only score and leaves sprite, cooldown, phase and
        // energy unchanged.
        if (this.skillMode == 0) {
            this.FrameDrawer = new Sprite(55, 32, 30);
            this.cooldown = 6;
            this.phase = 1;
            // With energy 100 and maxEnergy 40 this gives 80; mode 1 gives 100 - 40 - 8 = 52.
            this.energy = this.pool.energy - this.pool.maxEnergy / 2;
        } else if (this.skillMode == 1) {
            this.FrameDrawer = new Sprite(56, 28, 15);
            this.cooldown = 8;
            this.phase = 2;
            this.energy = this.pool.energy - this.pool.maxEnergy - 8;
        }
    }

    private void createPhanDamage() {
        this.FrameSheetB = new Sprite(50, 48, 48, 32, 32);
        this.phase = 2;
        this.FrameDrawer = new Sprite(0, 14, 14);
        this.FrameSheetC = new Sprite(52, 5, 5);
        this.state = this.score;
        this.baseEnergy = this.energy;
    }

    private void createHut_MP_HP() {
        switch (this.skillMode) {
            case 0 -> {
                this.FrameDrawer = new Sprite(51, 9, 9);
                this.FrameSheetC = new Sprite(52, 5, 5);
            }
            case 1 -> {
                this.FrameDrawer = new Sprite(53, 9, 9);
                this.FrameSheetC = new Sprite(54, 5, 5);
            }
        }

        this.dropX = RandomUtil.random(2, 7);
        // Direction 0 negates dropX, mirroring the drop.
        if (this.direction == 0) {
            this.dropX = -this.dropX;
        }

        this.dropY = -RandomUtil.random(6, 10);
        this.cooldown = 30;
    }

    private void createXuyenGiap() {
        // Returns right after removeEff, so no sprites or particles are created.
        if (GameState.isLowGraOrWP_PvP()) {
            this.removeEff();
            return;
        }
        this.phase = 2;
        this.FrameDrawer = new Sprite(48, 12, 11);
        this.FrameSheetC = new Sprite(30, 38, 38);
        this.cooldown = RandomUtil.random(12, 16);
        int count = RandomUtil.random(3, 7);
        for (int i = 0; i < count; ++i) {
            Particle particle;
            (particle = new Particle()).startX = this.score + RandomUtil.random_Am_0(5);
            particle.y = this.energy + RandomUtil.random_Am_0(7);
            particle.frameIndex = RandomUtil.random(this.FrameDrawer.frameCount);
            particle.flag = RandomUtil.random(2);
            particle.gravity = -RandomUtil.random(6, 9);

            particle.speed = RandomUtil.random(1, 4);
            // Even-indexed particles get negated speed, splitting the burst between both
            // directions.
            if (i % 2 == 0) {
                particle.speed = - particle.speed;
            }
            this.particles.addElement(particle);
        }
    }

    private void createEndBungmerang() {
        byte bonus = 0;
        if (this.skillMode == 1) {
            bonus = 50;
        }
        // Mode 1 raises both bounds: dropX uses random_Am(200, 500) and dropY uses -random(750,
        // 1100), against (150, 400) and (700, 1000) in mode 0.
        this.dropX = RandomUtil.random_Am(bonus + 150, 400 + (bonus << 1));
        this.dropY = -RandomUtil.random(bonus + 700, 1000 + (bonus << 1));
    }
}
