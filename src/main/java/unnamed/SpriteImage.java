/*
 * Holds an Image with its size cached as shorts, read via ImageUtil from its source; updateSize
 * and set_Frame refresh that cache, and set_Frame also derives an integer height-to-width ratio.
 */
package unnamed;

public final class SpriteImage {
    public Image image;
    public short width;
    public short height;
    public short ratio;
    public long time;
    public int frame;

    public SpriteImage() {
        ratio = -1;
        time = -1;
        frame = 0;
    }

    public SpriteImage(Image sourceImage) {
        ratio = -1;
        time = -1;
        frame = 0;
        image = sourceImage;
        time = 0;
        width = (short) ImageUtil.getImageWidth(sourceImage.source);
        height = (short) ImageUtil.getImageHeight(sourceImage.source);
    }

    public final void updateSize() {
        if (image != null) {
            width = (short) ImageUtil.getImageWidth(image.source);
            height = (short) ImageUtil.getImageHeight(image.source);
        }
    }

    public final void set_Frame() {
        if (image != null) {
            height = (short) ImageUtil.getImageHeight(image.source);
            width = (short) ImageUtil.getImageWidth(image.source);
            // Integer division truncates: 96 by 32 gives 3, 50 by 32 gives 1; a width of zero or
            // less yields 1 instead of dividing by zero.
            ratio = width > 0 ? (short) (height / width) : 1;
        }
    }
}
