package unnamed;

// A skill effect attached to an object looked up in the object pool.
// The effect removes itself when that object cannot be found.
public final class SkillEffect extends BaseEffect
{
    private byte skillMode = 0;
	private ObjectPool item;
    private long lifeTime;
    private int duration;
    private short speed = 0;
    
    /**
     * Looks up the object by type and kind; the effect runs for duration n, and speed stays 0.
     */
    public SkillEffect(final short exc_code, final byte mode, final int effTime, final int obj_Id, final short obj_Type, final byte obj_Kind, final byte state, final ObjectPool owner, final int n) {
        super();
        this.initFlag = 0;
        this.commandId = exc_code;
        this.skillMode = mode;
        this.score = effTime;
        this.skillId = obj_Id;
        this.state = state;
        this.owner = owner;
        this.item = ObjectPool.get_Object(obj_Type, obj_Kind);
        // With no matching object the effect removes itself at once, stays inactive and never
        // calls create_Effect.
        if (this.item == null) {
            this.removeEff();
        }
        else {
            this.duration = n;
            this.lifeTime = DefaultValues.lifeTime;
            // The start position is taken from the object before the angle is set and the effect
            // is created.
            this.posX = this.item.x;
            this.posY = this.item.y;
            this.setAngle();
            this.active = 1;
            this.create_Effect();
        }
    }

    /**
     * This variant carries a speed; duration is always 0.
     */
    public SkillEffect(short exc_code, final byte mode, final int effTime, final int obj_Id, final short obj_Type, final byte obj_Kind, final short speed, final byte state, final ObjectPool owner, final int n) {
        super();
        this.initFlag = 0;
        this.commandId = exc_code;
        this.skillMode = mode;
        this.score = effTime;
        this.skillId = obj_Id;
        this.state = state;
        this.owner = owner;
        this.item = ObjectPool.get_Object(obj_Type, obj_Kind);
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
            this.active = 1;
            this.create_Effect();
        }
    }
}
