package unnamed;

public final class ParticleEffect extends Effect {
  private byte skillMode = 0;

  private void updateLuffy_6() {
    // Age particles and drop the ones that have expired
    for (int i = 0; i < particles.size(); i++) {
      Particle particle = (Particle) particles.elementAt(i);
      particle.age++;
      if (particle.age >= 3) {
        particles.removeElement(particle);
        // Removal shifts later particles down, so stepping back avoids skipping one.
        i--;
      }
    }
    if (timer >= cooldown) {
      // The effect is removed only once spawning has stopped and every particle has aged out.
      if (particles.size() == 0)
        removeEff();
    } else {
      // Modes 2 and 3 spawn a new particle every other tick
      if (skillMode == 2 || skillMode == 3) {
        if (timer % 2 == 0)
          particles.addElement(new Particle(score + GameUtil.random_Am_0(15), energy + GameUtil.random_Am_0(20)));
      }
    }
  }
}
