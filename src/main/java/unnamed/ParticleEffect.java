package unnamed;

public final class ParticleEffect extends Effect {
  private byte skillMode = 0;

  public ParticleEffect(short commandId, byte skillMode, int x, int y, byte state, ObjectPool owner) {
    this.commandId = commandId;
    this.skillMode = skillMode;
    this.x = x;
    this.y = y;
    this.state = state;
    this.owner = owner;
    create_Effect();
  }

  @Override
  public final void update() {
    switch (commandId) {
      case 187 -> {
        updateLuffy_6();
        timer++;
      }
      case 138 -> {
        updateNami_4();
        tick++;
      }
    }
  }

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
          particles.addElement(new Particle(x + GameUtil.random_Am_0(15), y + GameUtil.random_Am_0(20)));
      }
    }
  }

  // Spawns a particle every other tick until the cooldown, ages the live ones
  // and drops those that reached age 6; removes the effect once all are gone.
  private void updateNami_4()
  {
    int i;
    Particle particle;
    if ((tick < cooldown) && (tick % 2 == 0))
    {
      (particle = new Particle()).x = (x + RandomUtil.random_Am_0(20));
      particle.y = (y + RandomUtil.random_Am_0(20));
      if (commandId == 138) {
        particle.direction = RandomUtil.random(2);
      }
      effects.addElement(particle);
    }
    // This runs before aging, so removal comes one update after the last particle drops.
    if ((tick > cooldown) && (effects.size() == 0)) {
      removeEff();
    }
    for (i = 0; i < effects.size(); i++)
    {
      particle = (Particle)effects.elementAt(i);
      particle.age += 1;
      if (particle.age >= 6)
      {
        effects.removeElement(particle);
        // Removal shifts the next particle into slot i; stepping back stops it being skipped this
        // tick.
        i--;
      }
    }
  }
}
