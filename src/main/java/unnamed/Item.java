/*
 * Represents a named item with a 3D position and optional text labels, and draws it two ways:
 * paint layers a play icon, the parent's drawing and an overlay, while drawItem draws a 20x20
 * sprite with labels to its right.
 */
package unnamed;

public final class Item extends ItemData {
    public int posX;
    public int posY;
    public int posZ;
    public String[] labels = null;

    public Item(String name, byte type, short category, short tier, byte selected) {
        this.name = name;
        this.type = type;
        this.category = category;
        this.tier = tier;
        this.selected = selected;
    }

    @Override
    public final void paint(Graphics g, int x, int y, int anchor) {
        g.drawRegion(FrameRenderer.imgIconPlay, x, y, 3);
        super.paint(g, x, y, anchor);
        drawOverlay(g, x, y, 3);
    }

    public final void drawItem(Graphics g, int x, int y) {
        SpriteImage image;
        if ((image = getImage()) != null && image.image != null) {
            g.drawRegion(image.image, 0, 0, 20, 20, 0, x + 4, y + 4, 0);
        }
        if (labels != null) {
            // One label sits at y+8; several start at y+4 and step down 13 pixels, so three land
            // at y+4, y+17 and y+30.
            if (labels.length == 1) {
                FrameRenderer.drawString(g, labels[0], x + 30, y + 4 + 4, 0, selected);
            } else {
                y += 4;
                for (int i = 0; i < labels.length; i++) {
                    FrameRenderer.drawString(g, labels[i], x + 30, y, 0, selected);
                    y += 13;
                }
            }
        }
    }

    public final void setPosition(int x, int y, int z) {
        posX = x;
        posY = y;
        posZ = z;
    }
}
