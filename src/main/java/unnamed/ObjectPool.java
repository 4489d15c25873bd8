package unnamed;

/** A game object that effects and sprites belong to, found in the pool by id and kind. */
public class ObjectPool {
    /** The live objects get_Object looks in. */
    public static ElementList objects = new ElementList();
    public short id;
    public byte kind;
    public int x, y, width, height, originX, originY, centerX, bottomMargin;
    public int size, limit, capacity, timer, offsetY, yOffset, speed, ava, ready, sheetIndex;
    public int effectX, effectY, effectToX, effectToY, effectHeight, baseY, gapY, defaultX, defaultY;
    public boolean mounted;
    public ObjectPool target;
    public EffectHandle effectHandle;

    public void paint(Graphics g) {
    }

    public void update() {
    }

    /** The live object with this id and kind; null when there is none. */
    public static ObjectPool get_Object(short id, byte kind) {
        for (int i = 0; i < objects.size(); i++) {
            ObjectPool o = (ObjectPool) objects.elementAt(i);
            if (o.id == id && o.kind == kind) {
                return o;
            }
        }
        return null;
    }
}
