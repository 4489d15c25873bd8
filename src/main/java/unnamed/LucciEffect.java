package unnamed;

public final class LucciEffect
  extends Effect
{
  /** Its timer is state, so the facing given is not kept: nothing here reads it. */
  public LucciEffect(short commandId, byte skillMode, int score, int energy, byte state, ObjectPool owner)
  {
    this.commandId = commandId;
    this.score = score;
    this.energy = energy;
    this.owner = owner;
    create_Effect();
  }

  @Override
  public final void update()
  {
    update_Lucci_L2();
    state++;
  }

  private void update_Lucci_L2()
  {
    score = (score + phase);
    energy += energyDelta;
    if ((state == 2) || (state == 4) || (state == 6)) {
      score = (scoreBase - step * 24);
    }
    if ((state >= 7) && (phase <= 20)) {
      phase += (step << 1);
    }
    for (int i = 0; i < particles.size(); i++)
    {
      Particle currentp = (Particle)particles.elementAt(i);
      currentp.update();
      if ((frameAngle == 0) && (currentp.age == 2)) {
        currentp.frame = 0;
      }
      if (currentp.age >= currentp.lifetime) {
        particles.removeElement(currentp);
        // Step back after removal so the element shifted into slot i is not skipped.
        i--;
      }
    }
    if (state < cooldown)
    {
      if (frameAngle == 1) {
        // The bound is inclusive, so spawnCounts[state] + 1 particles are made.
        for (int i = 0; i <= spawnCounts[state]; i++)
        {
          Particle currentp = new Particle();
          currentp.startScore = score;
          // Spacing is 20, centred on energy. For a count of 2, particles sit at energy-20, energy
          // and energy+20.
          currentp.x = (energy - spawnCounts[state] * 10 + i * 20);
          // Inner particles live longer than the outer ones.
          if (spawnCounts[state] >= 2) {
            if (spawnCounts[state] == 2) {
              if (i == 1) {
                currentp.lifetime = 4;
              } else {
                currentp.lifetime = 2;
              }
            } else if (spawnCounts[state] == 3) {
              if ((i != 1) && (i != 2)) {
                currentp.lifetime = 2;
              } else {
                currentp.lifetime = 4;
              }
            } else if (i == 2) {
              currentp.lifetime = 6;
            } else if ((i == 1) || (i == 3)) {
              currentp.lifetime = 4;
            } else {
              currentp.lifetime = 2;
            }
          } else {
            currentp.lifetime = 2;
          }
          particles.addElement(currentp);
        }
      } else if (spawnCounts[state] == 2) {
        Particle currentp = new Particle();
        currentp.startScore = score;
        currentp.x = energy;
        currentp.frame = 1;
        currentp.lifetime = 4;
        particles.addElement(currentp);
      }
    }
    // The effect ends only once the cooldown is reached and every particle has expired.
    if ((state >= cooldown) && (particles.size() == 0)) {
      removeEff();
    }
  }
}
