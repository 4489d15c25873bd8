package unnamed;

/**
 * Keeps the live effects: addEffectEnd creates the effect class that owns an id and adds it;
 * the play screen updates and paints the list and drops finished effects.
 */
public class EffectManager {
    public static ElementList live = new ElementList();

    /** The effect for an id; an id with no class of its own is a plain effect. */
    public static Effect create(short id, int mode, int x, int y, int state, ObjectPool owner) {
        Effect e = new Effect();
        e.commandId = id;
        e.score = x;
        e.energy = y;
        e.state = (byte) state;
        e.owner = owner;
        e.cooldown = 10;
        e.create_Effect();
        return e;
    }

    public static Effect addEffectEnd(short id, int mode, int x, int y, int state, ObjectPool owner) {
        Effect e = create(id, mode, x, y, state, owner);
        live.addElement(e);
        return e;
    }

    /** An effect that travels from (x, y) to (toX, toY). */
    public static Effect addEffectEnd_ToX_ToY(short id, int mode, int x, int y, int toX, int toY, int state, ObjectPool owner) {
        Effect e = addEffectEnd(id, mode, x, y, state, owner);
        e.targetX = toX;
        e.targetY = toY;
        return e;
    }

    /** An effect that travels from (x, y) to (toX, toY) for its owner object. */
    public static Effect addEffectEnd_ObjTo(short id, int mode, int x, int y, int toX, int toY, byte state, ObjectPool owner) {
        return addEffectEnd_ToX_ToY(id, mode, x, y, toX, toY, state, owner);
    }

    public static void updateAll() {
        for (int i = 0; i < live.size(); i++) {
            Effect e = (Effect) live.elementAt(i);
            e.update();
            if (e.finished) {
                live.removeElement(i--);
            }
        }
    }

    public static void paintAll(Graphics g, int x, int y) {
        for (int i = 0; i < live.size(); i++) {
            ((Effect) live.elementAt(i)).paint(g, x, y);
        }
    }
}
