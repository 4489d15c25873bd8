package unnamed;

public final class SkillEffects extends BaseCharacter {
    private byte skillMode = 0;

    // Picks the animation for the current mode and spawns a row of particles, each with a travelling effect.
    private void createZoro_S3() {
        // The sign of spacing sets the travel direction of the effects: +10 when state is 2,
        // otherwise -10.
        spacing = -10;
        if (state == 2)
            spacing = 10;
        // Any skillMode other than 0, 1 or 2 gets animation 322 but spawns no particles below.
        if (skillMode == 1)
            FrameDrawer = new SpriteAnimation(423, 32, 60);
        else if (skillMode == 2)
            FrameDrawer = new SpriteAnimation(444, 9);
        else
            FrameDrawer = new SpriteAnimation(322, 32, 60);
        phase = 1;
        cooldown = 12;
        if (skillMode == 0) {
            // Three particles sit at energy -15, +0 and +15, and step 0, 6 and 12 along x,
            // leftward when state is 2.
            for (int i = 0; i < 3; i++) {
                Particle particle = new Particle(score, energy - 15 + i * 15);
                if (state == 2)
                    particle.x -= i * 6;
                else
                    particle.x += i * 6;
                particle.lifetime = 12;
                particles.addElement(particle);
                // effectY comes from particle.x. It starts 10 past the particle in the travel
                // direction.
                int effectY = particle.x;
                if (state == 2)
                    effectY += 10;
                else
                    effectY -= 10;
                // The effect flies 12 * spacing = 120 px horizontally, keeping particle.y - 17 at
                // both ends.
                EffectManager.addEffectEnd_ToX_ToY((short) 62, 0, effectY, particle.y - 17, effectY + 12 * spacing, particle.y - 17, state, effectOwner);
            }

        } else if (skillMode == 1) {
            for (int i = 0; i < 4; i++) {
                // Four particles sit at energy -21, -7, +7 and +21.
                Particle particle = new Particle(score, energy - 21 + i * 14);
                if (state == 2)
                    particle.x -= i * 6;
                else
                    particle.x += i * 6;
                particle.lifetime = 12;
                particles.addElement(particle);
                int effectY = particle.x;
                if (state == 2)
                    effectY += 10;
                else
                    effectY -= 10;
                EffectManager.addEffectEnd_ToX_ToY((short) 62, 0, effectY, particle.y - 17, effectY + 12 * spacing, particle.y - 17, state, effectOwner);
            }

        } else if (skillMode == 2)
            for (int i = 0; i < 5; i++) {
                // This uses the same 14 step as mode 1, so the five offsets run from -21 to +35.
                Particle particle = new Particle(score, energy - 21 + i * 14);
                if (state == 2)
                    particle.x -= i * 6;
                else
                    particle.x += i * 6;
                particle.lifetime = 12;
                particles.addElement(particle);
                int effectY = particle.x;
                if (state == 2)
                    effectY += 10;
                else
                    effectY -= 10;
                EffectManager.addEffectEnd_ToX_ToY((short) 62, 0, effectY, particle.y - 17, effectY + 12 * spacing, particle.y - 17, state, effectOwner);
            }

    }
}
