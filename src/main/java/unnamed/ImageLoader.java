/*
 * Declares two more image packs; ImageUtil.getImageAll loads their pictures from /shop and
 * /sprite.
 */
package unnamed;

public final class ImageLoader extends ImageUtil {
    public static PropertyTable IMAGE_DIR = new PropertyTable("shop");
    public static PropertyTable imagePack = new PropertyTable("sprite");
}
