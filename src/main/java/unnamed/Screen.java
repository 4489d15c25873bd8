package unnamed;

/** The canvas size, set from the canvas at start. */
public class Screen {
    public static int width = 240;
    public static int height = 320;
}
