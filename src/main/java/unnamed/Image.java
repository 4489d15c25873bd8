package unnamed;

/** An image of the game over the lcdui image it was loaded as. */
public final class Image {
    public javax.microedition.lcdui.Image source;

    public Image(javax.microedition.lcdui.Image source) {
        this.source = source;
    }

    /** Loads a resource image; null when the resource is missing. */
    public static Image createImage(String path) {
        try {
            return new Image(javax.microedition.lcdui.Image.createImage(path));
        } catch (Exception e) {
            return null;
        }
    }
}
