/*
 * Builds a skill effect's particles and timing from the command id given at construction. The
 * constructor copies position, facing state and owner into inherited fields, then calls
 * create_Effect, which picks one builder by commandId; ids other than 183 to 185 add no particles.
 * Builders set cooldown and append particles to the inherited particles list.
 */
package unnamed;

public final class LuffySkill extends Effect {
	private byte skillMode = 0;
	private int[] offsets;

	public LuffySkill(short commandId, byte skillMode, int x, int y, byte state, ObjectPool owner) {
		this.commandId = commandId;
		this.skillMode = skillMode;
		this.x = x;
		this.y = y;
		this.state = state;
		this.owner = owner;
		// Runs last, so the builders can read commandId, skillMode, position and state.
		create_Effect();
	}

	@Override
	public final void create_Effect() {
		switch (commandId) {
			case 183 -> createEndLuS1L4();
			case 184 -> create_End_Luffy_S1_L7();
			case 185 -> create_Ice_Arc();
		}
	}

	private void createEndLuS1L4() {
		this.frameSheet = new FrameSheet(274, 22, 74, 3);
		this.level = 1;
		this.cooldown = 7;
		Particle p;
		(p = new Particle()).x = this.x;
		p.y = this.y;
		// State 0 gives a negative dx; any other state gives a positive one.
		if (this.state == 0) {
			p.dx = -6;
		} else {
			p.dx = 6;
		}
		if (this.skillMode == 1) {
			this.offsets = new int[]{3,
					4, 4, 4, 3};
			this.cooldown =5;
		} else if (this.skillMode == 2) {
			this.offsets = new int[]{3,
					4, 4, 3};
			this.cooldown = 4;
		} else if (this.skillMode == 3) {
			this.offsets = new int[]{0,
					4, 2, 6, 2, 4, 0};
			if (this.state == 0) {
				p.dx = -8;
			} else {
				p.dx = 8;
			}
		} else if (this.skillMode == 4) {
			this.offsets = new int[]{3,
					10, 5, 11, 5, 10, 3};
			if (this.state == 0) {
				p.dx = -4;
			} else {
				p.dx = 4;
			}
		} else {
			this.offsets = new int[]{0,
					1, 2, 2, 2, 1, 0};
		}
		// Frame count follows the offsets length, so mode 3 gives 7 frames.
		p.frameCount = this.offsets.length;
		this.particles.addElement(p);
	}

	private void create_End_Luffy_S1_L7() {
		this.frameSheet = new FrameSheet(447, 6);
		this.level = 2;
		this.cooldown = 12;
		Particle p;
		(p = new Particle()).x = this.x;
		p.y = this.y;
		if (this.state == 0) {
			p.dx = -6;
		} else {
			p.dx = 6;
		}
		this.offsets = new int[]{0,
				0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5};
		p.frameCount = this.offsets.length;
		this.particles.addElement(p);
	}

	private void create_Ice_Arc() {
		this.cooldown = 25;
		this.wait = 5;
		// The angle argument i*225/10 uses integer division: 0, 22, 45, 67, up to 337 at i=15.
		for (int i = 0; i < 16; ++i) {
			Particle p;
			(p = new Particle()).x = x * 1000;
			p.y = y * 1000;
			// Horizontal speed is twice the vertical, and both are multiplied by wait, set to 5
			// above.
			p.dx = 2 * RandomUtil.getcos(i * 225 / 10) * this.wait;
			p.dy = 1 * RandomUtil.getsin(i * 225 / 10) * this.wait;
			p.startDelay = 0;
			this.particles.addElement(p);
		}
	}
}
