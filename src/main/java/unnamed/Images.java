/*
 * Declares one more image pack, loaded by getImageAll from /frame/id.png.
 */
package unnamed;

public final class Images extends ImageUtil {
    public static PropertyTable IMAGE_KEY = new PropertyTable("frame");
}
