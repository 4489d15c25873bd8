package unnamed;

// Fields and constructors that set up a skill effect; each constructor finishes with create_Effect().
public final class SkillEffect extends GameObject
{
	public SkillEffect(short commandId, byte skillMode, int score, int energy, int duration, byte state, ObjectPool pool)
	{
		attempts = 0;
		this.commandId = commandId;
		this.skillMode = skillMode;
		this.score = score;
		this.energy = energy;
		this.state = state;
		this.duration = duration;

		// Only this constructor sets startTime and duration; the other constructors leave both at
		// 0.
		startTime = Clock.origin;
		this.pool = pool;
		initialized = 1;

		// Called last in every constructor, after all fields are assigned, so create_Effect() sees
		// the final values.
		create_Effect();
	}

	public SkillEffect(short commandId, byte skillMode, int score, int energy, byte state, ObjectPool pool)
	{
		attempts = 0;
		this.commandId = commandId;
		this.skillMode = skillMode;
		this.score = score;
		this.energy = energy;
		this.state = state;
		this.pool = pool;
		initialized = 1;

		create_Effect();
	}

	public SkillEffect(short commandId, byte skillMode, int score, int energy, byte state)
	{
		attempts = 0;
		this.commandId = 169;
		this.skillMode = 0;
		this.score = score;
		this.energy = energy;
		this.state = 0;
		initialized = 1;

		create_Effect();
	}

	public SkillEffect(
		short commandId,
		byte skillMode,
		int score,
		int energy,
		int delay,
		int count,
		byte state,
		ObjectPool pool
	)
	{
		attempts = 0;
		this.commandId = commandId;
		this.skillMode = skillMode;
		this.score = score;
		this.energy = energy;
		// Only this constructor sets delay and count.
		this.delay = delay;
		this.count = count;
		this.state = state;
		this.pool = pool;
		initialized = 1;

		create_Effect();
	}

	private byte skillMode = 0;
	private Vector2D position = new Vector2D();
	private Vector2D velocity = new Vector2D();
	private int tick = 0;
	private int elapsed = 0;
	private int index;
	private ObjectPool effectIds;
	private boolean active = true;
	private int[] offsets;
	private int[][] tables;
	private long startTime;
	private int duration;
	private int[] rotations;
	private int age = 0;
	private short layer = 0;
	/**
	 * Holds each value 0 to 4 three times, so entry i equals i / 3 for i from 0 to 14; entry 7 is
	 * 2.
	 */
	private int[] pattern = new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4 };
	private int spriteId;
	private static int[][] palette = { { -466912, -479160, -1 }, { -9732096, -4133256, -1 },
			{ -14369793, -4790017, -1 } };
	private int[] steps;
	private int step = 0;
	private int scale;
	private int angle;

}
