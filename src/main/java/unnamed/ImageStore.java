/*
 * Declares one more image pack, loaded by getImageAll from /tile/id.png.
 */
package unnamed;

public final class ImageStore extends ImageUtil {
    public static PropertyTable images = new PropertyTable("tile");
}
