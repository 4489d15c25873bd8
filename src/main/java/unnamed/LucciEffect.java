/*
 * Moves an effect sideways while it spawns, ages and drops particles, and removes it once its
 * spawn window has passed and no particles are left. Each update runs one step and then advances
 * timer, which both selects the waveTable entry and gates the position snaps, the speed-up and
 * removal.
 */
package unnamed;

public final class LucciEffect
  extends SceneRenderer
{
  /** Lucci_L2's create is LevelBuilder's and its paint SceneRenderer's. */
  public LucciEffect(short commandId, byte skillMode, int x, int y, byte state, ObjectPool owner)
  {
    super(commandId, skillMode, x, y, state, owner);
  }

  @Override
  public final void update()
  {
    update_Lucci_L2();
    // Incremented after the step, so each step reads waveTable with the value before the
    // increment.
    timer++;
  }

  private void update_Lucci_L2()
  {
    x = (x + phase);
    y += deltaY;
    if ((timer == 2) || (timer == 4) || (timer == 6)) {
      // At timer 2, 4 and 6, x snaps back to 24 units behind startX along direction, cancelling
      // the slide so far.
      x = (startX - direction * 24);
    }
    // From timer 7, phase grows by twice direction per tick while it is at most 20; with direction
    // 1 it goes 2, 4 … 20, 22 and then stays at 22.
    if ((timer >= 7) && (phase <= 20)) {
      phase += (direction << 1);
    }
    for (int i = 0; i < particles.size(); i++)
    {
      Particle particle = (Particle)particles.elementAt(i);
      particle.update();
      if ((frameAngle == 0) && (particle.age == 2)) {
        particle.frame = 0;
      }
      if (particle.age >= particle.lifetime) {
        particles.removeElement(particle);
        // Stepping i back keeps the element that shifted into this slot from being skipped.
        i--;
      }
    }
    if (timer < cooldown)
    {
      if (frameAngle == 1) {
        // The bound is inclusive, so waveTable[timer] + 1 particles are made.
        for (int i = 0; i <= waveTable[timer]; i++)
        {
          Particle particle = new Particle();
          particle.x = x;
          // Spacing is 20, centred on y. For a count of 2, particles sit at y-20, y
          // and y+20.
          particle.y = (y - waveTable[timer] * 10 + i * 20);
          // Inner particles outlive the outer ones: for an entry of 2, the middle one lives 4 and
          // the ends live 2; for 3, the inner two live 4.
          if (waveTable[timer] >= 2) {
            if (waveTable[timer] == 2) {
              if (i == 1) {
                particle.lifetime = 4;
              } else {
                particle.lifetime = 2;
              }
            } else if (waveTable[timer] == 3) {
              if ((i != 1) && (i != 2)) {
                particle.lifetime = 2;
              } else {
                particle.lifetime = 4;
              }
            } else if (i == 2) {
              particle.lifetime = 6;
            } else if ((i == 1) || (i == 3)) {
              particle.lifetime = 4;
            } else {
              particle.lifetime = 2;
            }
          } else {
            particle.lifetime = 2;
          }
          particles.addElement(particle);
        }
      } else if (waveTable[timer] == 2) {
        Particle particle = new Particle();
        particle.x = x;
        particle.y = y;
        particle.frame = 1;
        particle.lifetime = 4;
        particles.addElement(particle);
      }
    }
    // Removal waits until the spawn window has passed and every particle has expired.
    if ((timer >= cooldown) && (particles.size() == 0)) {
      removeEff();
    }
  }
}
