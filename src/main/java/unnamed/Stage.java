package unnamed;

public class Stage extends Effect {

	/**
	 * Selects the sprite sheets, particle count and cooldown variant in both create methods; 0 is
	 * the default path.
	 */
	private byte skillMode = 0;

	/** For EnemySpawner, which sets its own fields before its create_Effect. */
	Stage() {
	}

	/**
	 * All fields are assigned before create_Effect because that call reads commandId, skillMode, x
	 * and y.
	 */
	public Stage(short commandId, byte skillMode, int x, int y, byte state, ObjectPool owner) {
		this.commandId = commandId;
		this.skillMode = skillMode;
		this.x = x;
		this.y = y;
		this.state = state;
		this.owner = owner;
		create_Effect();
	}

	@Override
	public void create_Effect() {
		// Only command ids 212 and 213 build anything; any other id leaves the effect without
		// sheets, cooldown or particles.
		switch (commandId) {
			case 212 -> createHachi2();
			case 213 -> createEND_Lu_S1_Final();
		}
	}

	private void createHachi2() {
		this.cooldown = RandomSource.random(10, 14);
		int partLen = RandomSource.random(5, 9);
		// Mode 1 draws a smaller particle count (3 to 7 instead of 5 to 9) and a shorter cooldown.
		// Mode 2 keeps the default ranges and changes only the sheets.
		if (skillMode == 1) {
			partLen = RandomSource.random(3, 7);
			this.cooldown = RandomSource.random(6, 10);
			this.frameSheetC = new FrameSheet(79, 25, 25);
			this.frameSheet = new FrameSheet(142, 10, 10);
		} else if (skillMode == 2) {
			this.frameSheetC = new FrameSheet(87, 35, 35, 28, 28);
			this.frameSheet = new FrameSheet(214, 8, 8);
		} else {
			this.frameSheetC = new FrameSheet(141, 50, 54, 36, 39);
			this.frameSheet = new FrameSheet(142, 10, 10);
		}
		for (int i = 0; i < partLen; i++) {
			Particle particle = new Particle();
			particle.x = x + RandomSource.random_Am_0(20);
			particle.y = y
					+ RandomSource.random_Am_0(20);
			particle.frame = RandomSource
					.random(this.frameSheet.frameCount);
			particle.flip = RandomSource.random(2);
			particle.vx = RandomSource
					.random_Am(1, 4);
			particle.vy = RandomSource.random(1, 4);
			// every other particle moves the opposite vertical way
			if (i % 2 == 0) {
				particle.vy = -particle.vy;
			}
			this.particles
					.addElement(particle);
		}
	}

	private void createEND_Lu_S1_Final() {
		Particle particle;
		this.frameSheet = new FrameSheet(27, 24, 32);
		this.cooldown = 10;
		// Under the low-graphics or PvP setting, every mode from 4 upward falls back to mode 0,
		// not only the angled ones. Mode 9, for example, then keeps sheet 27 and cooldown 10.
		if (Settings
				.isLowGraOrWP_PvP() && this.skillMode >= 4) {
			this.skillMode = 0;
		}
		if (this.skillMode == 1 || this.skillMode == 11 || this.skillMode == 12) {
			this.frameSheet = new FrameSheet(99, 32, 32);
			this.frameSheetC = new FrameSheet(138, 62, 64, 47, 48);
			this.cooldown = 14;
		} else if (this.skillMode == 2) {
			this.frameSheet = new FrameSheet(225, 24, 32);
		} else if (this.skillMode == 3) {
			this.frameSheet = new FrameSheet(85, 34, 34, 28, 28);
		} else if (this.skillMode >= 4 && this.skillMode <= 7) {
			// Modes 4 to 7 map to frameAngle 0 to 3, so mode 6 gives angle 2, the same angle that
			// mode 9 sets.
			this.frameAngle = this.skillMode - 4;
			this.frameSheet = new FrameSheet(273, 24, 24, 4);
		} else if (this.skillMode == 8) {
			this.frameSheet = new FrameSheet(273, 24, 24, 4);
		} else if (this.skillMode == 9) {
			this.frameAngle = 2;
			this.frameSheet = new FrameSheet(273, 24, 24, 4);
		} else if (this.skillMode == 10) {
			this.frameSheet = new FrameSheet(99, 32, 32);
		} else if (this.skillMode == 13) {
			this.frameSheet = new FrameSheet(104, 3);
		}
		// Three particles are always added around x, y, whatever the mode.
		for (int i = 0; i < 3; i++) {
			particle = new Particle(x + RandomSource.random_Am_0(15), y + RandomSource.random_Am_0(15));
			this.particles
					.addElement(particle);
		}
	}

}
