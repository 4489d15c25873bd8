/*
 * Animates one skill effect per tick, choosing its branch by commandId. Command 193 moves an
 * emitter by a fixed step and spawns three jittered particles each tick until the timer reaches
 * cooldown. At that tick it fires an end effect at the target. Command 194 spawns one sprite
 * particle at timer 2 that lives six ticks. Both branches age particles in the shared effects
 * vector and call removeEff once the timer has reached cooldown and the vector is empty.
 */
package unnamed;

/**
 * 角色技能
 */
public final class PhanSkill
        extends SkillEffect {

    private byte skillMode = 0;

    /** PhanDamage's create is SkillEffect's. */
    public PhanSkill(short commandId, byte skillMode, int x, int y, byte state, ObjectPool owner) {
        super(commandId, skillMode, x, y, state, owner);
        this.skillMode = skillMode;
        this.owner = owner;
    }

    @Override
    public final void update() {
        switch (commandId) {
            case 193 -> updatePhanDamage();
            case 194 -> updateZoro4();
        }
        // The timer advances after the branch runs, and it also advances for any other commandId.
        this.timer++;
    }

    private void updatePhanDamage() {
        if ((this.timer <= this.cooldown)) {
            Particle eff;
            int i = 0;
            while (i < 3) {
                eff = new Particle((this.x + RandomUtil.random_Am_0(4)), (this.y + RandomUtil.random_Am_0(4)));
                eff.age = RandomUtil.random(3);
                this.effects.addElement(eff);
                i += 1;
            }
            this.x += this.stepX;
            this.y += this.stepY;
        }
        // The equality test fires the end effect on exactly one tick.
        if ((this.timer == this.cooldown)) {
            EffectManager.addEffectEnd((short) 1, 0, this.targetX, this.targetY, this.state, this.owner);
        }
        if ((this.timer >= this.cooldown && this.effects.size() == 0)) {
            removeEff();
        }
        int i = 0;
        while (i < this.effects.size()) {
            Particle eff = (Particle) this.effects.elementAt(i);
            eff.strength += 2;
            eff.age++;
            if (eff.age >= 4) {
                this.effects.removeElement(eff);
                // Stepping back offsets the shift that removeElement causes, so no particle is
                // skipped.
                i--;
            }
            i += 1;
        }
    }

    private void updateZoro4() {
        int i = 0;
        while (i < this.effects.size()) {
            Particle eff = (Particle) this.effects.elementAt(i);
            eff.age++;
            if (eff.age >= eff.maxAge) {
                this.effects.removeElement(eff);
                i--;
            }
            i += 1;
        }
        if ((this.timer == 2)) {
            Particle eff = new Particle();
            eff.points = this.x;
            eff.strength = this.y;
            eff.maxAge = 6;
            eff.sprite = new FrameSheet((this.skillMode + 1), 55, 55);
            this.effects.addElement(eff);
        }
        // With cooldown 5, the particle spawned at timer 2 reaches age 6 at timer 8 and is removed
        // there, so removeEff runs in that same call.
        if ((this.timer >= this.cooldown && this.effects.size() == 0)) {
            removeEff();
        }
    }
}
