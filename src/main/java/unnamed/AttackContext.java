package unnamed;

/** A skill used on a target: the skill id and the target's id. */
public final class AttackContext {
    public short skillId, targetId;

    public AttackContext(short skillId, short targetId) {
        this.skillId = skillId;
        this.targetId = targetId;
    }
}
