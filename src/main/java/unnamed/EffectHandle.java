package unnamed;

/** The skill an object is showing, with who listens for its end. */
public final class EffectHandle {
    public AttackContext skill;
    public ObjectPool pool;
    public EffectListener listener;

    public EffectHandle(AttackContext skill, ObjectPool pool, EffectListener listener) {
        this.skill = skill;
        this.pool = pool;
        this.listener = listener;
    }
}
