package unnamed;

/**
 * Loads numbered images from the resources: image id of pack P is /P/id.png. Each pack keeps
 * what it loaded in its PropertyTable, keyed by the id.
 */
public class ImageUtil {
    public static PropertyTable fileName = new PropertyTable("item");

    /** Never null; the image is null when the resource is missing. */
    public static SpriteImage getImageAll(short id, PropertyTable pack, short base) {
        SpriteImage sprite = (SpriteImage) pack.get("" + id);
        if (sprite == null) {
            Image image = Image.createImage("/" + pack.label + "/" + id + ".png");
            sprite = image == null ? new SpriteImage() : new SpriteImage(image);
            pack.put("" + id, sprite);
        }
        return sprite;
    }

    public static int getImageWidth(javax.microedition.lcdui.Image image) {
        return image == null ? 0 : image.getWidth();
    }

    public static int getImageHeight(javax.microedition.lcdui.Image image) {
        return image == null ? 0 : image.getHeight();
    }
}
