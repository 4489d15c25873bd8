/*
 * Drives a timed effect by timer, which update increments after each step. Before cooldown the
 * origin moves by stepX and stepY, leaving a particle each frame in skill mode 1. Frame 1 aims a
 * speed attack at the target, cooldown spawns end effects there, and then the effect removes
 * itself once no particles remain.
 */
package unnamed;

// The Sanji effect's per-frame update: spawning effects and particles, advancing the particle
// origin by its gains, firing the speed attack, and removing finished particles.
public final class SanjiEffect extends Effect {
    private byte skillMode = 0;
    private ObjectPool pool;

    public SanjiEffect(short commandId, byte skillMode, int x, int y, byte state, ObjectPool pool) {
        this.commandId = commandId;
        this.skillMode = skillMode;
        this.x = x;
        this.y = y;
        this.state = state;
        this.pool = pool;
        create_Effect();
    }

    @Override
    public final void update() {
        updateSanji_5();
        this.timer++;
    }

    private void updateSanji_5() {
        // The end effect chosen depends on skill mode, and the third effect is always added.
        if (this.timer == this.cooldown) {
            setAva(1, this.pool);
            if (this.skillMode == 1) {
                EffectSystem.addEffectEnd((short) 25,
                        0, this.targetX,
                        this.targetY,
                        this.state,
                        this.pool);
            } else {
                EffectSystem.addEffectEnd((short) 8,
                        0, this.targetX,
                        this.targetY,
                        this.state,
                        this.pool);
            }
            EffectSystem.addEffectEnd((short) 93,
                    2, this.targetX,
                    this.targetY,
                    this.state,
                    this.pool);
        }
        // Removal waits for the loop below to age out every particle.
        if (this.timer >= this.cooldown) {
            if (this.effects.size() == 0) {
                removeEff();
            }
        } else if (this.timer > 0) {
            if (this.skillMode == 1) {
                // The particle is placed before the step, so the trail lags the origin by one
                // step.
                Particle effect = new Particle(this.x, this.y);
                this.effects.addElement(effect);
            }
            this.x += this.stepX;
            this.y += this.stepY;
        }
        if (this.timer == 1) {
            // Without a pool, targetY keeps its earlier value.
            if (this.pool != null) {
                this.targetY = this.pool.width - this.pool.height / 2;
            }
            // Aim offset from the current origin, e.g. targetX 100 and x 30 give dx = 70.
            int dx = this.targetX - this.x;
            int dy = this.targetY - this.y;
            this.wait = 14;
            create_Speed(dx, dy, null);
            // Raising cooldown by 2 here delays the end effects by two frames.
            this.cooldown += 2;
        }
        // Particles are dropped once they have lived four frames
        for (int i = 0; i < this.effects.size(); i++) {
            Particle current = (Particle) this.effects.elementAt(i);
            current.frame++;
            if (current.frame >= 4) {
                this.effects.removeElement(current);
                // Removing shifts later particles down, so without this the next one would be
                // skipped and not aged this frame.
                i--;
            }
        }
    }
}
