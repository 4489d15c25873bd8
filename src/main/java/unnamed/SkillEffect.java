/*
 * Builds one visual skill effect and runs it each tick. Each constructor copies its arguments into
 * fields, sets initialized to 1 and calls create_Effect, which picks a setup routine by commandId
 * to load frame sheets, cooldowns, phases and particles. The two constructors that take an object
 * id look that object up first, and remove the effect instead of setting it up when the lookup
 * returns null. update sends commandId 199 through its own per-tick routine and counts elapsed
 * ticks; every other id runs the inherited update. createFocustouch reads the pool field, so
 * command 179 needs a constructor that sets pool.
 */
package unnamed;

// Fields and constructors that set up a skill effect; each constructor finishes with create_Effect().
public class SkillEffect extends Effect
{
	/**
	 * Timed variant: stores duration and stamps startTime with Clock.nowMillis at creation; the
	 * other constructors leave startTime at its default 0.
	 */
	public SkillEffect(short commandId, byte skillMode, int x, int y, int duration, byte state, ObjectPool pool)
	{
		attempts = 0;
		this.commandId = commandId;
		this.skillMode = skillMode;
		this.x = x;
		this.y = y;
		this.state = state;
		this.duration = duration;

		startTime = Clock.nowMillis;
		this.pool = pool;
		initialized = 1;

		create_Effect();
	}

	/**
	 * Same as the timed variant without a duration, so duration and startTime keep their default
	 * 0.
	 */
	public SkillEffect(short commandId, byte skillMode, int x, int y, byte state, ObjectPool pool)
	{
		attempts = 0;
		this.commandId = commandId;
		this.skillMode = skillMode;
		this.x = x;
		this.y = y;
		this.state = state;
		this.pool = pool;
		initialized = 1;

		create_Effect();
	}

	public SkillEffect(short commandId, byte skillMode, int x, int y, byte state)
	{
		attempts = 0;
		// commandId is fixed at 169, and skillMode and state at 0, whatever is passed, so
		// create_Effect always takes the firework branch; pool is not set here, and that branch
		// does not read it.
		this.commandId = 169;
		this.skillMode = 0;
		this.x = x;
		this.y = y;
		this.state = 0;
		initialized = 1;

		create_Effect();
	}

	/**
	 * Variant that also stores delay and count; duration and startTime stay at 0.
	 */
	public SkillEffect(
		short commandId,
		byte skillMode,
		int x,
		int y,
		int delay,
		int count,
		byte state,
		ObjectPool pool
	)
	{
		attempts = 0;
		this.commandId = commandId;
		this.skillMode = skillMode;
		this.x = x;
		this.y = y;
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
	private int elapsed = 0;
	private int index;
	private int[] offsets;
	private int[][] tables;
	private long startTime;
	private int duration;
	private int[] rotations;
	private int age = 0;
	private short layer = 0;
	private int[] pattern = new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4 };
	private int spriteId;
	private static int[][] palette = { { -466912, -479160, -1 }, { -9732096, -4133256, -1 },
			{ -14369793, -4790017, -1 } };
	private int[] steps;
	private int scale;

// A skill effect attached to an object looked up in the object pool.
// The effect removes itself when that object cannot be found.
	private ObjectPool item;
    private long lifeTime;
    private short speed = 0;
    
    /**
     * Looks up the object by id and kind; the effect runs for duration, and speed stays 0.
     */
    public SkillEffect(final short commandId, final byte skillMode, final int x, final int skillId, final short objectId, final byte objectKind, final byte state, final ObjectPool owner, final int duration) {
        super();
        this.attempts = 0;
        this.commandId = commandId;
        this.skillMode = skillMode;
        this.x = x;
        this.skillId = skillId;
        this.state = state;
        this.owner = owner;
        // get_Object is a static lookup by id and kind; a null result calls removeEff and skips
        // all remaining setup, including create_Effect.
        this.item = ObjectPool.get_Object(objectId, objectKind);
        if (this.item == null) {
            this.removeEff();
        }
        else {
            this.duration = duration;
            this.lifeTime = DefaultValues.lifeTime;
            // Position is copied from the found object before setAngle runs.
            this.posX = this.item.x;
            this.posY = this.item.y;
            this.setAngle();
            this.initialized = 1;
            this.create_Effect();
        }
    }

    /**
     * This variant carries a speed; the duration given is not used and stays 0.
     */
    public SkillEffect(short commandId, final byte skillMode, final int x, final int skillId, final short objectId, final byte objectKind, final short speed, final byte state, final ObjectPool owner, final int duration) {
        super();
        this.attempts = 0;
        this.commandId = commandId;
        this.skillMode = skillMode;
        this.x = x;
        this.skillId = skillId;
        this.state = state;
        this.owner = owner;
        this.item = ObjectPool.get_Object(objectId, objectKind);
        if (this.item == null) {
            this.removeEff();
        }
        else {
            this.duration = 0;
            this.speed = speed;
            this.lifeTime = DefaultValues.lifeTime;
            this.posX = this.item.x;
            this.posY = this.item.y;
            this.setAngle();
            this.initialized = 1;
            this.create_Effect();
        }
    }

	
	
	private void updateENDLuffy1() {
		// Runs once, on the tick where elapsed equals cooldown, and only if pool is set: setAva
		// runs and end effect 25 is added at targetX, targetY, with mode 4 when skillMode is 5 and
		// 0 otherwise.
		if((elapsed == cooldown) && (pool != null)) {
			setAva(1, pool);
			if(skillMode == 5) {
				EffectManager.addEffectEnd( (short) 25 ,4 ,
					targetX  , targetY , state , pool);
			}else{
				EffectManager.addEffectEnd( (short) 25 ,0 ,
					targetX  , targetY , state , pool);
			}
		}
		
		if(elapsed >= cooldown){// cooldown reached: end effect
			// On that same tick a second end effect, 93, is added at the current x, y, which has
			// been advanced by stepX, stepY on each earlier tick.
			if((elapsed == cooldown) && (pool != null)) {
				byte type = 0;
				if(skillMode == 5) {
					
					type = 3;
				}
			
				EffectManager.addEffectEnd((short) 93,type,
						x,
						y,
						state,
						pool);
			}
			
			// removeEff waits until the effects list is empty. With skillMode 0 no particles are
			// spawned, so if the list holds nothing else, removal happens on the cooldown tick
			// itself.
			if(effects.size() == 0) {
				removeEff();
			}
		}else{// still cooling down: create particle
				
			// Before cooldown, a particle is dropped at the current position when skillMode is
			// positive, and then the position steps once. The trail therefore holds one particle
			// per point passed.
			if(skillMode > 0 ) {
				Particle particle = new Particle(x , y);
				effects.addElement(particle);
			}
			x += stepX;
			y += stepY;
		}
		
		// Each particle lives three updates: hits goes 1, 2, 3 and the particle is removed on the
		// third. The i-- keeps the next element from being skipped after a removal. Example with
		// cooldown 5: the last particle is made at elapsed 4 and removed at elapsed 6, and
		// removeEff runs at elapsed 7 when the list is found empty.
		for(int i = 0; i < effects.size(); i++) {
			Particle particle = (Particle)effects.elementAt(i);
			particle.hits ++;
			
			if(particle.hits >= 3) {
				effects.removeElement(particle);
				i--;
			}
		}
		
		
	}


    /**
     * Pool object this effect follows. createFocustouch reads its position and size, and
     * updateENDLuffy1 passes it to setAva and to the end effects only when it is non-null.
     */
    private ObjectPool pool;

    @Override
    public final void create_Effect() {
        // Ids without a case, such as 199, get no setup here; the switch has no default.
        switch (this.commandId) {
            case 169 -> createEff_Firework();
            case 179 -> createFocustouch();
            case 193 -> createPhanDamage();
            case 22 -> createHut_MP_HP();
            case 191 -> createXuyenGiap();
            case 204 -> createEndBungmerang();
            case 205 -> create_Ussop_S3_L7();
            case 206 -> create_Sanji6();
        }
    }

    @Override
    public void update() {
        // elapsed is incremented after the routine, so the first call sees 0 and the cooldown
        // checks fire on update number cooldown + 1.
        if (this.commandId == 199) {
            updateENDLuffy1();
            this.elapsed++;
        } else {
            super.update();
        }
    }

    private void createFocustouch() {
        // pool must be non-null here; x is taken from pool.x in every mode.
        this.x = this.pool.x;
        // Any mode other than 0 or 1 copies only x and leaves sprite, cooldown, phase and
        // y unchanged.
        if (this.skillMode == 0) {
            this.frameSheet = new FrameSheet(55, 32, 30);
            this.cooldown = 6;
            this.phase = 1;
            // With centerX 100 and width 40 this gives 80; mode 1 gives 100 - 40 - 8 = 52.
            this.y = this.pool.centerX - this.pool.width / 2;
        } else if (this.skillMode == 1) {
            this.frameSheet = new FrameSheet(56, 28, 15);
            this.cooldown = 8;
            this.phase = 2;
            this.y = this.pool.centerX - this.pool.width - 8;
        }
    }

    private void createPhanDamage() {
        // Three frame sheets with phase 2. state takes the starting x and startY the starting y,
        // which records both coordinates at creation.
        this.frameSheetB = new FrameSheet(50, 48, 48, 32, 32);
        this.phase = 2;
        this.frameSheet = new FrameSheet(0, 14, 14);
        this.frameSheetC = new FrameSheet(52, 5, 5);
        this.state = this.x;
        this.startY = this.y;
    }

    private void createHut_MP_HP() {
        // skillMode values other than 0 and 1 leave both frame sheets as they were.
        switch (this.skillMode) {
            case 0 -> {
                this.frameSheet = new FrameSheet(51, 9, 9);
                this.frameSheetC = new FrameSheet(52, 5, 5);
            }
            case 1 -> {
                this.frameSheet = new FrameSheet(53, 9, 9);
                this.frameSheetC = new FrameSheet(54, 5, 5);
            }
        }

        this.hutMpGain = RandomUtil.random(2, 7);
        // Direction 0 negates hutMpGain, mirroring the drop.
        if (this.state == 0) {
            this.hutMpGain = -this.hutMpGain;
        }

        // hutHpGain is always negated, so a draw of 8 gives -8. hutMpGain's sign instead depends
        // on state.
        this.hutHpGain = -RandomUtil.random(6, 10);
        this.cooldown = 30;
    }

    private void createXuyenGiap() {
        // The low graphics or PvP setting removes the effect and returns before any frame sheet or
        // particle is made.
        if (Settings.isLowGraOrWP_PvP()) {
            this.removeEff();
            return;
        }
        this.phase = 2;
        this.frameSheet = new FrameSheet(48, 12, 11);
        this.frameSheetC = new FrameSheet(30, 38, 38);
        this.cooldown = RandomUtil.random(12, 16);
        int count = RandomUtil.random(3, 7);
        // Each particle starts jittered around x, y. Even indices get a negated speedX, so with
        // count 4, particles 0 and 2 move one way and particles 1 and 3 the other.
        for (int i = 0; i < count; ++i) {
            Particle particle;
            (particle = new Particle()).x = this.x + RandomUtil.random_Am_0(5);
            particle.y = this.y + RandomUtil.random_Am_0(7);
            particle.frameIndex = RandomUtil.random(this.frameSheet.frameCount);
            particle.flag = RandomUtil.random(2);
            particle.speedY = -RandomUtil.random(6, 9);

            particle.speedX = RandomUtil.random(1, 4);
            if (i % 2 == 0) {
                particle.speedX = - particle.speedX;
            }
            this.particles.addElement(particle);
        }
    }

    private void createEndBungmerang() {
        byte bonus = 0;
        if (this.skillMode == 1) {
            bonus = 50;
        }
        // bonus << 1 doubles bonus. Mode 1 gives random_Am(200, 500) for dropX and -random(750,
        // 1100) for dropY; mode 0 gives (150, 400) and -(700, 1000).
        this.dropX = RandomUtil.random_Am(bonus + 150, 400 + (bonus << 1));
        this.dropY = -RandomUtil.random(bonus + 700, 1000 + (bonus << 1));
    }

    
    private void create_Ussop_S3_L7() {
        // Mode 0 sets only the sheet, cooldown 18 and phase 2. Every other mode uses cooldown 30
        // and phase 3 and adds particles.
        if (this.skillMode == 0) {
            this.frameSheet = new FrameSheet(450, 9);
            this.cooldown = 18;
            this.phase = 2;
        }
        else {
            this.frameSheet = new FrameSheet(456, 10);
            this.cooldown = 30;
            this.phase = 3;
            // scatter ten particles around the origin point
            for (int i = 0; i < 10; ++i) {
                final Particle particle = new Particle(this.x + RandomUtil.random_Am_0(200), this.y + RandomUtil.random_Am_0(50));
                particle.type = RandomUtil.random_Am_0(6);
                // speedX centres on -7 and is shifted by random_Am_0(5).
                particle.speedX = -7 + RandomUtil.random_Am_0(5);
                particle.angle = 0;
                this.particles.addElement(particle);
            }
        }
    }
    
    private void createEff_Firework() {
        // frameAngle picks one of three sheets, and any value other than 0 or 1 takes the last;
        // cooldown is 10 for all three.
        this.frameAngle = RandomUtil.random(3);
        if (this.frameAngle == 0) {
            this.frameSheet = new FrameSheet(108, 5);
        }
        else if (this.frameAngle == 1) {
            this.frameSheet = new FrameSheet(50, 3);
        }
        else {
            this.frameSheet = new FrameSheet(113, 5);
        }
        this.cooldown = 10;
    }
    
    private void create_Sanji6() {
        this.frameSheet = new FrameSheet(78, 22, 28);
        // The two base particles share offset with opposite signs in type and move with opposite
        // speedX, -3 and 3.
        final int offset = RandomUtil.random_Am(1, 4);
        final Particle particle = new Particle(this.x, this.y);
        particle.type = offset;
        particle.speedX = -3;
        particle.lifetime = RandomUtil.random(7, 12);
        this.particles.addElement(particle);
        final Particle particle2 = new Particle(this.x, this.y);
        particle2.type = -offset;
        particle2.speedX = 3;
        particle2.lifetime = RandomUtil.random(7, 12);
        this.particles.addElement(particle2);
        // second mode adds a mirrored pair with longer lifetimes
        if (this.skillMode == 1) {
            final Particle particle3 = new Particle(this.x, this.y);
            particle3.type = -offset;
            particle3.speedX = -3;
            particle3.lifetime = RandomUtil.random(10, 14);
            this.particles.addElement(particle3);
            final Particle particle4 = new Particle(this.x, this.y);
            particle4.type = offset;
            particle4.speedX = 3;
            particle4.lifetime = RandomUtil.random(10, 14);
            this.particles.addElement(particle4);
        }
    }
}
