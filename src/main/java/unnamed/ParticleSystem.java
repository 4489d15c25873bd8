/*
 * Runs a skill effect's per-frame update, choosing a branch by commandId: 191 advances every
 * particle without removing any, 107 and 110 run the rock update, and 115 runs the newer rock
 * update. The rock branches advance each particle until its age reaches lifetime. They then check
 * the geometry at that particle and drop it if the tile type there is other than 0 or 2, or once
 * it reaches maxLife. tick is kept across calls and drives removal of the whole effect.
 */
package unnamed;

public final class ParticleSystem extends SkillEffect {

    /** XuyenGiap's create is SkillEffect's; the rock's is RockLevel's, which hands its particles here. */
    public ParticleSystem(short commandId, byte skillMode, int x, int y, byte state, ObjectPool owner) {
        super(commandId, skillMode, x, y, state, owner);
        this.owner = owner;
    }

    @Override
    public final void update() {
        switch (commandId) {
            case 191 -> updateXuyenGiap();
            case 107, 110 -> updateRock();
            case 115 -> updateRockNew();
        }
        // tick rises after the branch runs, so each branch sees this frame's value before the
        // increment; other command ids only advance tick.
        this.tick++;
    }

    private void updateXuyenGiap() {
        Particle particle;

        for (var i = 0; i < this.particles.size(); i++) {
            particle = (Particle) this.particles.elementAt(i);
            particle.update();
            particle.steps++;
        }

        // Particles are never removed one by one here; the whole effect goes once tick reaches
        // cooldown.
        if (this.tick >= this.cooldown) {
            removeEff();
        }
    }

    private void updateRock() {
        if (this.tick == 10) {
            this.pierceDirection = -1;
        }
        for (var i = 0; i < this.particles.size(); i++) {
            Particle particle = (Particle) this.particles.elementAt(i);
            particle.update();
            if (particle.age < particle.lifetime) {
                particle.steps++;
            } else if (particle.age == particle.lifetime) {
                particle.offset = 0;
                particle.steps = 0;
                int pos;
                // A tile type other than 0 or 2 forces age to 100, so the check below removes the
                // particle in this same frame.
                if ((pos = Geometry.instance.typeAt(particle.posX, particle.velocity)) != 0 && pos != 2) {
                    particle.age = 100;
                }
            }
            if (particle.age >= 100 || particle.age >= particle.maxLife) {
                this.particles.removeElement(particle);
                // Stepping back keeps the element that shifted into slot i from being skipped.
                i--;
            }
        }

        if (this.tick >= this.cooldown) {
            removeEff();
        }
    }

    private void updateRockNew() {
        if (this.tick == 10) {
            this.pierceDirection = -1;
        }
        int pos;
        for (var i = 0; i < this.particles.size(); ++i) {
            Particle particle = (Particle) this.particles.elementAt(i);
            particle.update();
            if (particle.launched == 1) {
                // With maxLife 10, age 9 gives phase 1; age 8 leaves phase unchanged.
                if (particle.age > particle.maxLife - 2) {
                    particle.phase = 2 - (particle.maxLife - particle.age);
                }

                // Clamps any phase outside 0 to 2 to 2.
                if (particle.phase > 2 || particle.phase < 0) {
                    particle.phase = 2;
                }
            }

            if (particle.age < particle.lifetime) {
                particle.steps++;
            } else if (particle.age == particle.lifetime) {
                particle.offset = 0;
                particle.steps = 0;
                if ((pos = Geometry.instance.typeAt(particle.posX, particle.velocity)) != 0 && pos != 2) {
                    particle.age = 100;
                } else if (this.commandId != 115 && RandomUtil.random(2) == 0 && (particle.phase == 2 || particle.phase == 3)) {
                    particle.launched = 1;
                    particle.phase = 0;
                }
            }

            if (particle.age >= 100 || particle.age >= particle.maxLife) {
                this.particles.removeElement(particle);
                --i;
            }
        }

        // && binds tighter than ||, so at cooldown the effect waits for all particles to be gone,
        // but tick 80 removes it regardless.
        if (this.tick >= this.cooldown && this.particles.size() == 0 || this.tick >= 80) {
            this.removeEff();
        }
    }


}
