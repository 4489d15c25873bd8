package unnamed;

public final class ShopItem extends ItemData {

    public ShopItem(short slotType,
            short category, String name, String description, short[] data) {
        this.getSlotType = slotType;
        this.getCategory = category;
        this.height = 105;
        this.title = name;
        this.label = description;
        this.text = name;
        this.data = data;
    }

    @Override
    public final void paint(Graphics graphics,
            int x, int y, int offsetX) {
        FrameInfo frame = getFrame();
        paintBase(graphics, x, y, offsetX);
        // A missing frame or a frame without an image both fall back to the default animation.
        if (frame != null
                && frame.image
                != null) {
            paintIcon(graphics, frame, x, y);
        } else {
            // no icon of its own: cycle the default frames with the animation tick
            FrameRenderer.instance.drawFrame(
                    AnimationClock.ticks
                    % FrameRenderer.instance.frameCount,
                    x, y, 0, 3, graphics);

        }
        // Levels of zero or below draw no label.
        if (upgradeLevel > 0) {
            FrameRenderer.FontBorderColor(graphics,
                    "+" + upgradeLevel,
                    x + BorderedPanelRenderer.bufferSize / 2 - 2,
                    y + BorderedPanelRenderer.bufferSize / 2 - 9 - 2,
                    1, 6, 0);
        }
    }

    @Override
    public final ActionShop getActionShop(byte kind) {
        ActionShop shop = new ActionShop();
        // Empty shop only when kind is 114 with equip and lock state both zero; otherwise exactly
        // one action is added.
        if (kind != 114
                || equipState != 0
                || lockState != 0) {
            // Any nonzero equip or lock state gives the locked action regardless of selection.
            if (equipState == 0 && lockState == 0) {
                if (selected == 4) {
                    shop.addElement(ShopActions.selectedAction);
                } else {
                    shop.addElement(ShopActions.defaultAction);
                }
            } else {
                shop.addElement(ShopActions.lockedAction);
            }
        }
        return shop;
    }

}
