/*
 * Models a shop entry built either from a name, description and data array, or from a price, type
 * and rarity; the second form sets typeId 102 and shifts the category by 500. paint draws the
 * background, then the icon from getImage or animated fallback frames, then an upgrade label.
 * getActionShop builds the action list for the active screen, and the static draw renders a piece
 * at a slot relative to a boat segment.
 */
package unnamed;

public final class ShopItem extends ItemData {

    public ShopItem(short slotType,
            short category, String name, String description, short[] data) {
        this.getSlotType = slotType;
        this.category = category;
        this.height = 105;
        this.title = name;
        this.label = description;
        this.text = name;
        this.data = data;
    }

    @Override
    public final void paint(Graphics graphics,
            int x, int y, int offsetX) {
        SpriteImage frame = getImage();
        paintBackground(graphics, x, y, offsetX);
        // Both the sprite and its image must be non-null before the icon is drawn; otherwise the
        // fallback frames play.
        if (frame != null
                && frame.image
                != null) {
            paintIcon(graphics, frame, x, y);
        } else {
            // no icon of its own: cycle the default frames with the animation tick
            SharedImages.loadingFrames.drawFrame(
                    GameState.tick
                    % SharedImages.loadingFrames.frameCount,
                    x, y, 0, 3, graphics);

        }
        // The label appears only for positive levels: level 3 prints "+3" at the panel centre,
        // shifted 2 left and 11 up.
        if (upgradeLevel > 0) {
            TextDrawer.FontBorderColor(graphics,
                    "+" + upgradeLevel,
                    x + BorderedPanelRenderer.bufferSize / 2 - 2,
                    y + BorderedPanelRenderer.bufferSize / 2 - 9 - 2,
                    1, 6, 0);
        }
    }

    @Override
    public final ElementList getActionShop(byte kind) {
        // The menu is set before either branch, so it is recorded even for typeId 102 items.
        ShopActions.setMenu(MainCanvas.canvas.activeScreen);
        // Items of the second constructor (typeId 102) take the catalog entries.
        if (typeId == 102) {
            ElementList actionShop = new ElementList();
            // The default entry is used only when both flags are zero; any nonzero flag selects
            // the discount entry.
            if (this.discountFlag == 0 && this.eventFlag == 0) {
                actionShop.addElement(Catalog.ITEM_DEFAULT);
            } else {
                actionShop.addElement(Catalog.ITEM_DISCOUNT);
            }

            return actionShop;
        }
        ElementList shop = new ElementList();
        // For kind 114, an item that is neither equipped nor locked gets an empty list. Otherwise
        // exactly one action is added: locked when equipped or locked, selected when selected is
        // 4, default otherwise.
        if (kind != 114
                || equipState != 0
                || lockState != 0) {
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



    public ShopItem(short slotType, short category, short price, String type, byte rarity) {
        this.getSlotType = slotType;
        // getImage therefore loads id category plus 500, so category 12 loads image 512.
        this.category = (short) (category + 500);
        this.price = price;
        this.typeId = 102;
        this.name = type;
        this.description = type;
        this.rarity = rarity;
    }

    @Override
    public final SpriteImage getImage() {
        return ImageLoader.getImageAll(this.category, ImageLoader.IMAGE_DIR, (short) 8000);
    }

    // Slots from 100 upward are drawn as animated sprite frames, lower slots from the category image
    public static void draw(Graphics g, short category, int slot, int x, int y, int offset, int facing) {
        if (slot >= 100) {
            // Dividing by 6 holds each frame for six ticks, and modulo 2 alternates frames 0 and
            // 1.
            int frame = GameState.tick / 6 % 2;
            int dx = (facing == 2) ? 4 : -4;
            // Each slot from 100 owns two consecutive frames, so slot 103 shows frames 6 and 7.
            Boat.playerSpriteSheet.drawFrame((slot - 100 << 1) + frame, x + dx, y + Boat.segmentSize - 57 - offset, facing, 33, g);
        } else {
            SpriteImage image;
            if ((image = ImageLoader.getImageAll(category, ImageLoader.IMAGE_DIR, (short) 8000)) != null) {
                if (image.image != null) {
                    // The horizontal nudge flips sign when facing is 2.
                    int dx = (facing == 2) ? 11 : -11;
                    if (slot == 0) {
                        // Slots 0 and 3 make the same call: offset enlarges the source height
                        // instead of moving y.
                        g.drawRegion(image.image, 0, 0, image.width, image.height + offset, facing, x, y + Boat.segmentSize, 33);
                    }
                    if (slot == 1) {
                        g.drawRegion(image.image, 0, 0, image.width, image.height, facing, x + dx, y + Boat.segmentSize - 15 - offset, 33);
                    }
                    if (slot == 2) {
                        // the image holds two frames stacked vertically
                        int frame = GameState.tick / 6 % 2;
                        // Frame 1 starts halfway down, so a 40-pixel image shows rows 20 to 39.
                        g.drawRegion(image.image, 0, image.height / 2 * frame, image.width, image.height / 2, facing, x + dx, y + Boat.segmentSize - 23 - offset, 33);
                    }
                    if (slot == 3) {
                        g.drawRegion(image.image, 0, 0, image.width, image.height + offset, facing, x, y + Boat.segmentSize, 33);
                    }
                }
            }
        }
    }
}
