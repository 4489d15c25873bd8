/*
 * Runs a pooled skill effect that emits short-lived particles every other step while active and
 * shifts its position by the gain values early on. At step 10 it sets up a circular orbit and then
 * hands motion to the shared angle update. Once inactive, it waits for its particles to age out,
 * then removes itself and queues end effect 91.
 */
package unnamed;

public final class HutEffect extends SkillEffect {

	private ObjectPool hutPool;

	/** Hut_MP_HP's create is SkillEffect's. */
	public HutEffect(short commandId, byte skillMode, int x, int y, byte state, ObjectPool hutPool) {
		super(commandId, skillMode, x, y, state, hutPool);
		this.hutPool = hutPool;
	}

	@Override
	public final void update() {
		updateHutMP_HP();
		this.step++;
	}

	@Override
	public final void removeEff() {
		this.finished = true;
		this.step = -1;
	}

	@Override
	public final void stopUpdateNormal() {
		// Command 22 only stops spawning, so its live particles can finish before removal.
		if (this.commandId == 22)
			this.active = false;
		else
			this.removeEff();
	}

	private void updateHutMP_HP() {
		Particle particle;
		if (this.active) {
			if (this.step % 2 == 0)
				for (int i = 0; i < 3; i++) {
					this.particles.addElement(particle = new Particle(this.x + RandomSource.random_Am_0(4),
							this.y + RandomSource.random_Am_0(4)));
					particle.age = RandomSource.random(3);
				}

			// The gains are applied on steps 0 through 5, six times, before step 5 zeroes them.
			if (this.step <= 5) {
				this.x += this.hutMpGain;
				this.y += this.hutHpGain;
			}
			if (this.step == 5) {
				this.hutMpGain = 0;
				this.hutHpGain = 0;
			}
			if (this.step == 10) {
				this.cooldown = 60;
				this.wait = 10000;
				this.hutLevel = 2;
				this.angle = 0;
				switch (this.state) {
				case 0:
					this.angle = 180;
					break;
				case 2:
					this.angle = 0;
					break;
				default:
					break;
				}
				this.radius = 0x1000;
				this.hutMpGain = 0;
				this.hutHpGain = 0;
				this.hutSpin = 0;
				// The orbit offset is fixed point: a radius of 0x1000 times the trig value,
				// shifted right by 10.
				this.hutX = this.radius * RandomSource.getcos(this.angle) >> 10;
				this.hutY = this.radius * RandomSource.getsin(this.angle) >> 10;
			}

			if (this.step >= 10)
				this.updateAngleNormal(this.hutPool, 0);
		} else if (this.particles.size() == 0) {
			this.removeEff();
			EffectManager.addEffectEnd((short) 91, 0, this.x, this.y, this.state, this.hutPool);
		}
		for (int i = 0; i < this.particles.size(); i++) {
			Particle part = (Particle) this.particles.elementAt(i);
			// Subtracting -2 adds 2 to yPixel on each update.
			part.yPixel -= -2;

			part.age++;
			if (part.age >= 6) {
				this.particles.removeElement(part);
				// Stepping the index back keeps the element that shifted into this slot from being
				// skipped.
				i--;
			}
		}
	}
}
