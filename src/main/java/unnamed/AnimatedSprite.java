package unnamed;

/**
 * Item data whose image comes from the image cache, with a fallback to the
 * shared animation frames when no bitmap is available.
 */
public final class AnimatedSprite extends ItemData {
    /**
     * Constructs an animated sprite descriptor.
     *
     * @param imageId   image identifier passed to the image cache lookup
     * @param kind      kind value; also added to {@code offset} for totalOffset
     * @param offset    offset added to {@code kind} (1500 means animState=6, otherwise animState=0)
     */
    public AnimatedSprite(short imageId, short kind, int offset) {
        // The cast keeps only the low 16 bits of the sum, so kind 100 with offset 1500 gives 1600,
        // but kind 32000 with offset 1500 wraps to -32036.
        this.totalOffset = (short) (kind + offset);
        this.imageId = imageId;
        this.kind = kind;
        this.defaultKind = 9;

        // An offset of 1500 starts at state 6, anything else at state 0.
        this.animState = offset == 1500 ? (byte) 6 : 0;
    }

    /**
     * Sets the animation state from the current kind:
     * 1 if kind is 9 or 10, otherwise 6.
     */
    public final void updateAnimState() {
        animState = (this.kind == 9 || this.kind == 10) ? (byte) 1 : (byte) 6;
    }

    /**
     * Draws this sprite at the given position.
     *
     * If the image has a bitmap, it is drawn directly; otherwise the current
     * frame of the shared frame renderer is drawn.
     *
     * @param g        Graphics context to draw with
     * @param x        target x position
     * @param y        target y position
     * @param slotType not used here
     * @param offsetY  not used here
     */
    @Override
    public final void draw(Graphics g, int x, int y, int slotType, int offsetY) {
        SpriteImage image = getImage();
        // An image returned without a bitmap also takes the frame fallback.
        if (image != null && image.image != null) {
            g.drawRegion(image.image, x, y, 3);
        } else {
            // The modulo keeps the frame index below frameCount, so a current count of 17 with 5
            // frames draws frame 2; frameCount must not be zero.
            SharedImages.loadingFrames.drawFrame(GameState.tick % SharedImages.loadingFrames.frameCount, x, y,
                    0, 3, g);
        }
    }

    /**
     * Returns the cached image for this sprite's image id.
     */
    @Override
    public final SpriteImage getImage() {
        return ImageCache.getImageAll(this.imageId, ImageCache.sheetPath, (short) 4500);
    }
}
