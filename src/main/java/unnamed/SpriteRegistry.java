/*
 * Looks up rider sprites by short id in their own property table.
 */
package unnamed;

public final class SpriteRegistry extends ImageUtil {
    public static PropertyTable sprites = new PropertyTable("rider");

    public static SpriteImage getSprite(short id) {
        return getImageAll(id, sprites, (short) 0);
    }
}
