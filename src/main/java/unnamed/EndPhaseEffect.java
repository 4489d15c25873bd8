/*
 * Draws a moving trail effect: before the cooldown, each tick drops a particle at the current
 * position and steps toward the target. At the cooldown it spawns end effect 25 at the target.
 * Once every trail particle has aged out, it calls removeEff.
 */
package unnamed;

public final class EndPhaseEffect extends Effect {
    private ObjectPool owner;

    public EndPhaseEffect(short commandId, byte skillMode, int x, int y, byte state, ObjectPool owner) {
        this.commandId = commandId;
        this.x = x;
        this.y = y;
        this.state = state;
        this.owner = owner;
        create_Effect();
    }

    @Override
    public final void update() {
        updateENDSanji2();
        // The timer is incremented after the step, so the first update sees timer 0 and the setup
        // for timer 1 runs on the second call.
        timer++;
    }

    private void updateENDSanji2() {
        if (timer == cooldown) {
            setAva(1, owner);
            EffectManager.addEffectEnd((short) 25, 0, targetX,
                    targetY, state, owner);
        }

        if (timer >= cooldown) {
            if (effects.size() == 0) {
                removeEff();
            }
        } else if (timer > 0) {
            Particle effectItem = new Particle(x, y);
            effects.addElement(effectItem);
            x += stepX;
            y += stepY;
        }

        // This runs after the tick's first particle is placed; adding 2 to cooldown lengthens the
        // trail phase.
        if (timer == 1) {
            // Re-anchor on the owner before launching the speed effect
            if (owner != null) {
                targetY = owner.width - owner.height / 2;
            }

            int dx = targetX - x;
            int dy = targetY - y;
            wait = 14;
            create_Speed(dx, dy, null);
            cooldown += 2;
        }

        // Age the trail items and drop the ones that have lived long enough
        for (int i = 0; i < effects.size(); i++) {
            Particle item = (Particle) effects.elementAt(i);
            item.hits++;
            // Each particle lasts four updates; the i-- keeps the next element from being skipped
            // after a removal.
            if (item.hits >= 4) {
                effects.removeElement(item);
                i--;
            }
        }
    }
}
