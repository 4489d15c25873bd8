/*
 * An ItemData variant that paints the base item and then a sprite, and loads its image through
 * ImageUtil, giving null when loading throws.
 */
package unnamed;

public final class SpriteItem extends ItemData {

    public SpriteItem(byte category, short size, String name) {
        super((byte) 5, size, size, name, (byte) 0);
        depth = 2;
        index = 1;
        label = name;
    }

    @Override
    public final void addInfo(String description, byte color, byte border) {
        infos.addElement(new ItemInfo(-1, 0, description, color, border));
    }

    @Override
    public final void paint(Graphics g, int idx, int index, int depth) {
        // The base paint runs first so the sprite is drawn over it.
        super.paint(g, idx, index, depth);
        paintSprite(g, idx, index, depth);
    }

    @Override
    public final SpriteImage getImage() {
        SpriteImage image = null;
        try {
            // Looks the image up by the inherited category and the shared ImageUtil.fileName.
            image = ImageUtil.getImageAll(category, ImageUtil.fileName, (short) 6000);
        } catch (Exception e) {
            // a failed load leaves the image null
            image = null;
        }
        return image;
    }
}
