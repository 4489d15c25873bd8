package unnamed;

public final class ShopItem extends Point {

    public ShopItem(short slotType, short category, short price, String type, byte rarity) {
        this.getSlotType = slotType;
        // Categories are stored offset by 500, and getImage looks the image up by this shifted
        // value.
        this.getCategory = (short) (category + 500);
        this.price = price;
        this.typeId = 102;
        this.name = type;
        this.description = type;
        this.rarity = rarity;
    }

    @Override
    public final SpriteImage getImage() {
        return ImageLoader.getImageAll(this.getCategory, ImageLoader.IMAGE_DIR, (short) 8000);
    }

    // Slots from 100 upward are drawn as animated sprite frames, lower slots from the category image
    public static void draw(Graphics g, short getCategory, int slot, int y, int x, int offset, int dirRight) {
        if (slot >= 100) {
            // Yields 0 or 1, choosing between each slot's two animation frames.
            int frame = Timing.FRAME_RATE / 6 % 2;
            int yy = (dirRight == 2) ? 4 : -4;
            // Shift binds looser than minus, so slot 103 uses frames 6 and 7.
            Boat.SPRITE.drawFrame((slot - 100 << 1) + frame, y + yy, x + Boat.BASE_X - 57 - offset, dirRight, 33, g);
        } else {
            SpriteImage imgHair;
            // A missing image or bitmap, or a slot other than 0 to 3, draws nothing.
            if ((imgHair = ImageLoader.getImageAll(getCategory, ImageLoader.IMAGE_DIR, (short) 8000)) != null) {
                if (imgHair.bitmap != null) {
                    // The vertical nudge flips sign when dirRight is 2.
                    int yy = (dirRight == 2) ? 11 : -11;
                    if (slot == 0) {
                        g.drawRegion(imgHair.bitmap, 0, 0, imgHair.srcWidth, imgHair.srcHeight + offset, dirRight, y, x + Boat.BASE_X, 33);
                    }
                    if (slot == 1) {
                        g.drawRegion(imgHair.bitmap, 0, 0, imgHair.srcWidth, imgHair.srcHeight, dirRight, y + yy, x + Boat.BASE_X - 15 - offset, 33);
                    }
                    if (slot == 2) {
                        // the image holds two frames stacked vertically
                        int frame = Timing.FRAME_RATE / 6 % 2;
                        g.drawRegion(imgHair.bitmap, 0, imgHair.srcHeight / 2 * frame, imgHair.srcWidth, imgHair.srcHeight / 2, dirRight, y + yy, x + Boat.BASE_X - 23 - offset, 33);
                    }
                    if (slot == 3) {
                        g.drawRegion(imgHair.bitmap, 0, 0, imgHair.srcWidth, imgHair.srcHeight + offset, dirRight, y, x + Boat.BASE_X, 33);
                    }
                }
            }
        }
    }

    @Override
    public final ShopList getActionShop(byte index) {
        ShopList actionShop = new ShopList();
        // Any nonzero discount or event flag selects the discount entry.
        if (this.discountFlag == 0 && this.eventFlag == 0) {
            actionShop.addElement(Catalog.ITEM_DEFAULT);
        } else {
            actionShop.addElement(Catalog.ITEM_DISCOUNT);
        }

        return actionShop;
    }
}
