package unnamed;

/** The game's drawing surface over the lcdui Graphics of the canvas. */
public final class Graphics {
    /** The surface being painted, used by the static clip helpers. */
    public static Graphics current;
    private static int savedX, savedY;
    public javax.microedition.lcdui.Graphics g;

    public Graphics(javax.microedition.lcdui.Graphics g) {
        this.g = g;
        current = this;
    }

    public final void setColor(int color) {
        g.setColor(color);
    }

    public final void fillRect(int x, int y, int w, int h) {
        g.fillRect(x, y, w, h);
    }

    public final void drawLine(int x1, int y1, int x2, int y2) {
        g.drawLine(x1, y1, x2, y2);
    }

    public final void translate(int x, int y) {
        g.translate(x, y);
    }

    public final void setClip(int x, int y, int w, int h) {
        g.setClip(x, y, w, h);
    }

    public final void fillRoundRect(int x, int y, int w, int h, int arcW, int arcH) {
        g.fillRoundRect(x, y, w, h, arcW, arcH);
    }

    /** Draws a whole image; nothing when it is not loaded. */
    public final void drawRegion(Image image, int x, int y, int anchor) {
        if (image != null && image.source != null) {
            g.drawImage(image.source, x, y, anchor);
        }
    }

    /** Draws part of an image; nothing when it is not loaded. */
    public final void drawRegion(Image image, int sx, int sy, int w, int h, int transform, int x, int y, int anchor) {
        if (image != null && image.source != null) {
            g.drawRegion(image.source, sx, sy, w, h, transform, x, y, anchor);
        }
    }

    /** Saves the current translation. */
    public static void saveTranslate() {
        savedX = current.g.getTranslateX();
        savedY = current.g.getTranslateY();
    }

    /** Marks the start of the clipped drawing; the translation is already saved by saveTranslate. */
    public static void beginClip() {
    }

    /** Returns to the saved translation, dropping any made since saveTranslate. */
    public static void restoreTranslate() {
        current.g.translate(savedX - current.g.getTranslateX(), savedY - current.g.getTranslateY());
    }

    /** Clips to the whole screen again. */
    public static void restoreCanvas() {
        current.g.setClip(-current.g.getTranslateX(), -current.g.getTranslateY(), Screen.width, Screen.height);
    }
}
