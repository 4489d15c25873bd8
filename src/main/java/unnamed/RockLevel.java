/*
 * Builds a rock effect by filling a particle list whose variant is picked by commandId, then hands
 * that list and its cooldown to an inner ParticleSystem that does the per-frame work. Each update
 * advances the local timer, steps the system and mirrors its finished flag, so the effect ends
 * when the system does.
 */
package unnamed;

public final class RockLevel
  extends Effect
{
  /** The rock is moved by ParticleSystem's updateRock (115 by its updateRockNew), which holds the update of the same effect. */
  private ParticleSystem system;

  public RockLevel(short commandId, byte skillMode, int x, int y, byte state, ObjectPool owner)
  {
    this.commandId = commandId;
    this.x = x;
    this.y = y;
    this.state = state;
    this.owner = owner;
    // Must run after the assignments above, because createRock reads commandId, x and y.
    create_Effect();
  }

  @Override
  public final void create_Effect()
  {
    createRock();
    // Built only after createRock, so the particles and cooldown copied below are already set; the
    // constructor's skillMode is not passed on, and the system gets 0 instead.
    system = new ParticleSystem(commandId, (byte) 0, x, y, (byte) state, owner);
    // The system gets the same list object, so both refer to one set of particles.
    system.particles = particles;
    system.cooldown = cooldown;
  }

  @Override
  public final void update()
  {
    timer++;
    system.update();
    // finished is only copied from the system and never set here.
    finished = system.finished;
  }

  private void createRock() {
    this.cooldown = RandomUtil.random(24, 40);
    this.frameSheet = new FrameSheet(139, 10, 10);
    int count = RandomUtil.random(4, 8);
    this.cooldown = RandomUtil.random(34, 60);
    // commandId picks the rock variant: sprites, particle count and cooldown
    if (this.commandId == 107) {
      this.frameSheet = new FrameSheet(162, 10, 20);
      count = RandomUtil.random(3, 5);
      this.cooldown = RandomUtil.random(10, 16);
    } else if (this.commandId == 110) {
      this.frameSheet = new FrameSheet(227, 10, 10, 4);
      this.frameSheetC = new FrameSheet(226, 13, 11, 3);
      this.cooldown = RandomUtil.random(34, 60);
    } else if (this.commandId == 115) {
      count = RandomUtil.random(10, 14);
      this.frameSheet = new FrameSheet(262, 20, 15);
      this.frameSheetC = new FrameSheet(261, 61, 33);
      this.cooldown = RandomUtil.random(104, 130);
    }

    for (int i = 0; i < count; i++) {
      Particle particle = new Particle();
      particle.x = this.x + RandomUtil.random_Am_0(5);
      particle.y = this.y + RandomUtil.random_Am_0(7);
      // frameSheet must be chosen before the loop, since kind is drawn from its frameCount.
      // Variants 110 and 115 then override that kind.
      particle.kind = RandomUtil.random(this.frameSheet.frameCount);
      particle.lifetime = RandomUtil.random(12, 16);
      particle.wobble = RandomUtil.random(2);
      particle.speedX = RandomUtil.random_Am(2, 5) - 6;
      particle.speedY = RandomUtil.random(5);
      // Ties each particle's life to the effect cooldown; variant 115 replaces this with its own
      // lifetime plus a random extra.
      particle.maxLife = this.cooldown;
      if (this.commandId == 110) {
        particle.kind = RandomUtil.random(4);
        particle.maxLife = this.cooldown;
      } else if (this.commandId == 115) {
        particle.y -= 15;
        // The first particle of variant 115 always gets kind 3 and the rest take random(3). Since
        // i == 0 is even, its speedY is negated below.
        if (i == 0)
          particle.kind = 3;
        else {
          particle.kind = RandomUtil.random(3);
        }

        particle.lifetime = RandomUtil.random(8, 12);
        particle.maxLife = (particle.lifetime + RandomUtil.random(70, 100));
        particle.speedY = (1 + RandomUtil.random(5));
        this.spawnSlot = -1;
      } else if (this.commandId == 107) {
        particle.wobble = RandomUtil.random(2);
        particle.speedX = RandomUtil.random_Am(2, 5);
        particle.speedY = RandomUtil.random(2, 5);
      }

      // every other particle moves the opposite vertical way
      if (i % 2 == 0) {
        particle.speedY = (-particle.speedY);
      }

      this.particles.addElement(particle);
    }
  }
}
