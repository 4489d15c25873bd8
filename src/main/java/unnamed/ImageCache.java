/*
 * Adds to ImageUtil's image helpers a static property table built with "sheet".
 */
package unnamed;

public final class ImageCache extends ImageUtil {
    public static PropertyTable sheetPath = new PropertyTable("sheet");
}
