package unnamed;

/**
 * Keeps the live effects: addEffectEnd creates the effect class that owns an id and adds it;
 * the play screen updates and paints the list and drops finished effects.
 */
public class EffectManager {
    public static ElementList live = new ElementList();

    /** The effect for an id, with its own place as its target. */
    public static Effect create(short id, int mode, int x, int y, int state, ObjectPool owner) {
        return create(id, mode, x, y, x, y, state, owner);
    }

    /** The id table: each id makes the class that holds its effect; an id with no class is a plain effect. */
    public static Effect create(short id, int mode, int x, int y, int toX, int toY, int state, ObjectPool owner) {
        byte m = (byte) mode, s = (byte) state;
        Effect e = switch (id) {
            case 170, 171 -> new EffectSpecs(id, m, x, y, s, owner);
            case 172 -> new EndPhaseEffect(id, m, x, y, s, owner);
            case 173, 174, 175, 176, 177 -> new EnemySpawner(id, m, x, y, s, owner);
            case 178, 179 -> new Hero(id, m, x, y, s, owner);
            case 22 -> new HutEffect(id, m, x, y, s, owner);
            case 155, 180 -> new LevelBuilder(id, m, x, y, s, owner);
            // Lucci_L2: LevelBuilder's create, LucciEffect's update, SceneRenderer's paint.
            case 182 -> new LucciEffect(id, m, x, y, s, owner);
            case 183, 184, 185 -> new LuffySkill(id, m, x, y, s, owner);
            case 186 -> new LuffySkill1(id, m, x, y, s, owner);
            case 138, 187 -> new ParticleEffect(id, m, x, y, s, owner);
            case 188, 189, 190 -> new ParticleSpawner(id, m, x, y, toX, toY, s, owner);
            case 191 -> new ParticleSystem(id, m, x, y, s, owner);
            case 193, 194 -> new PhanSkill(id, m, x, y, s, owner);
            case 195 -> new PokeSkill(id, m, x, y, s, owner);
            // The rock's update is ParticleSystem's (updateRockNew for 115): RockLevel runs it.
            case 107, 110, 115 -> new RockLevel(id, m, x, y, s, owner);
            case 196 -> new SanjiEffect(id, m, x, y, s, owner);
            case 95, 100, 144, 145, 198 -> new SceneRenderer(id, m, x, y, s, owner);
            case 169, 199, 204, 205, 206 -> new SkillEffect(id, m, x, y, s, owner);
            case 207, 208, 209, 210, 211 -> new SkillEffects(id, m, x, y, s, owner);
            case 212, 213 -> new Stage(id, m, x, y, s, owner);
            case 214, 215, 216, 217 -> new StageEffects(id, m, x, y, s, owner);
            case 218, 219, 220, 221 -> new StageSetup(id, m, x, y, s, owner);
            case 222, 223 -> new StarLineEffect(id, m, x, y, s, owner);
            case 224 -> new StarLines(id, m, x, y, s, owner);
            case 225, 226 -> new WaveSpawner(id, m, x, y, s, owner);
            default -> null;
        };
        if (e == null) {
            e = new Effect();
            e.commandId = id;
            e.x = x;
            e.y = y;
            e.state = s;
            e.owner = owner;
            e.cooldown = 10;
        }
        e.targetX = toX;
        e.targetY = toY;
        return e;
    }

    public static Effect addEffectEnd(short id, int mode, int x, int y, int state, ObjectPool owner) {
        Effect e = create(id, mode, x, y, state, owner);
        live.addElement(e);
        return e;
    }

    /** An effect that travels from (x, y) to (toX, toY). */
    public static Effect addEffectEnd_ToX_ToY(short id, int mode, int x, int y, int toX, int toY, int state, ObjectPool owner) {
        Effect e = create(id, mode, x, y, toX, toY, state, owner);
        live.addElement(e);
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
