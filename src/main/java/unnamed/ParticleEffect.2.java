package unnamed;

public final class ParticleEffect
  extends EffectBase
{
  // Spawns a particle every other tick until the cooldown, ages the live ones
  // and drops those that reached age 6; removes the effect once all are gone.
  private void updateNami_4()
  {
    int i;
    Particle particle;
    if ((tick < cooldown) && (tick % 2 == 0))
    {
      (particle = new Particle()).x = (score + RandomUtil.random_Am_0(20));
      particle.y = (energy + RandomUtil.random_Am_0(20));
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
