package unnamed;

/** The base of the game's items: what they are, their state and how they paint. */
public class ItemData {
    public short getSlotType, category, tier, price, slotId, slotType, imageId, kind, totalOffset;
    public String title, label, text, description, name;
    public byte type, selected, rarity, defaultKind, animState;
    public int typeId, maxStack, height, count = -1, actionState, equipState, lockState, upgradeLevel;
    public int discountFlag, eventFlag, depth, index;
    public short[] data;
    public ElementList infos = new ElementList();

    public ItemData() {
    }

    public ItemData(byte type, short category, short tier, String name, byte selected) {
        this.type = type;
        this.category = category;
        this.tier = tier;
        this.name = name;
        this.selected = selected;
    }

    /** The base paint: the slot's frame, open inside, so what is drawn under it shows. */
    public void paint(Graphics g, int x, int y, int anchor) {
        paintFrame(g, x, y);
    }

    /** The slot: a dark panel in its frame, bufferSize wide, centred on (x, y). */
    public void paintBackground(Graphics g, int x, int y, int anchor) {
        int half = BorderedPanelRenderer.bufferSize / 2;
        g.setColor(0x303030);
        g.fillRect(x - half, y - half, half * 2, half * 2);
        paintFrame(g, x, y);
    }

    private void paintFrame(Graphics g, int x, int y) {
        int half = BorderedPanelRenderer.bufferSize / 2;
        g.setColor(selected != 0 ? 0xFFE040 : 0x808080);
        g.g.drawRect(x - half, y - half, half * 2 - 1, half * 2 - 1);
    }

    public void paintIcon(Graphics g, SpriteImage icon, int x, int y) {
        if (icon != null) {
            g.drawRegion(icon.image, x, y, 3);
        }
    }

    public void paintSprite(Graphics g, int x, int y, int depth) {
        paintIcon(g, getImage(), x, y);
    }

    /** The count of a stacked item over its lower right corner. */
    public void drawOverlay(Graphics g, int x, int y, int anchor) {
        if (count > 1) {
            TextDrawer.FontBorderColor(g, "" + count, x + BorderedPanelRenderer.bufferSize / 2 - 2, y, 1, 0, 7);
        }
    }

    public SpriteImage getImage() {
        return ImageUtil.getImageAll(category, ImageUtil.fileName, (short) 0);
    }

    public void draw(Graphics g, int x, int y, int slotType, int offsetY) {
        paintIcon(g, getImage(), x, y + offsetY);
    }

    public ElementList getActionInven(byte index) {
        return new ElementList();
    }

    public ElementList getActionShop(byte kind) {
        return new ElementList();
    }

    public void addInfo(String description, byte color, byte border) {
        infos.addElement(new ItemInfo(0, 0, description, color, border));
    }
}
