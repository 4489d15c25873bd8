package unnamed;

/**
 * A numbered sheet cut into frames of width x height, stacked top to bottom. The frame count
 * is given, or read off the sheet's height; it is 1 while the sheet has no image.
 */
public final class FrameSheet {
    public static PropertyTable sheets = new PropertyTable("effect");
    public SpriteImage sheet;
    public int width;
    public int height;
    public int frameCount;

    public FrameSheet(int id, int width, int height) {
        this(id, width, height, 0);
    }

    /** The last two sizes are the inner size of the frame, which drawing does not use. */
    public FrameSheet(int id, int width, int height, int innerWidth, int innerHeight) {
        this(id, width, height, 0);
    }

    /** Frames as wide as the sheet. */
    public FrameSheet(int id, int frames) {
        this(ImageUtil.getImageAll((short) id, sheets, (short) 0), id, frames);
    }

    public FrameSheet(SpriteImage image, int id, int frames) {
        sheet = image;
        frameCount = frames;
        if (image != null) {
            width = image.width;
            height = frames > 0 ? image.height / frames : image.height;
        }
        if (frameCount <= 0) {
            frameCount = 1;
        }
    }

    public FrameSheet(int id, int width, int height, int frames) {
        sheet = ImageUtil.getImageAll((short) id, sheets, (short) 0);
        this.width = width;
        this.height = height;
        frameCount = frames;
        if (frameCount <= 0 && sheet.image != null && height > 0) {
            frameCount = sheet.height / height;
        }
        if (frameCount <= 0) {
            frameCount = 1;
        }
    }

    public final void drawFrame(int frame, int x, int y, int transform, int anchor, Graphics g) {
        if (sheet != null && sheet.image != null) {
            g.drawRegion(sheet.image, 0, frame * height, width, height, transform, x, y, anchor);
        }
    }
}
