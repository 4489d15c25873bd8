/*
 * Turns a clan icon into an inventory item that draws an icon or a loading animation and offers
 * one shop command. The constructor fills inherited item fields. The paint and action hooks
 * override the base item's versions.
 */
package unnamed;

public final class InvenItem extends ItemData {

    public InvenItem(short slotType, short category, String name, String description) {
        this.getSlotType = slotType;
        this.category = category;
        this.maxStack = 107;
        this.title = name;
        this.description = description;
        // Copies title, which now holds name, so label and title match.
        this.label = title;
    }

    @Override
    public final void paint(Graphics g, int x, int y, int anchor) {
        // The background is drawn first so the icon or placeholder lies on top of it.
        this.paintBackground(g, x, y, anchor);
        SpriteImage icon;
        // Needs both the sprite and its image loaded, since a sprite may come back before its
        // image exists.
        if ((icon = ClanConstants.getIconClan(category)) != null && icon.image != null) {
            paintIcon(g, icon, x, y);
        } else {
            // icon not available: draw the animated placeholder instead
            SharedImages.loadingFrames.drawFrame(GameState.tick % SharedImages.loadingFrames.frameCount, x, y, 0, 3, g);
        }
    }

    @Override
    public final ElementList getActionInven(byte index) {
        // Points the shop commands at the active screen before one of them is handed out.
        ShopActions.setMenu(MainCanvas.canvas.activeScreen);
        ElementList actions = new ElementList();
        // Gives a one-command list: the active command when actionState is 1, otherwise the idle
        // one.
        if (actionState == 1) {
            actions.addElement(ShopActions.activeCommand);
        } else {
            actions.addElement(ShopActions.idleCommand);
        }
        return actions;
    }
}
