package unnamed;

/** Frames shared by many views. */
public class SharedImages {
    /** Drawn where an image is not loaded yet. */
    public static FrameSheet loadingFrames = new FrameSheet(1, 16, 16, 4);
    public static FrameSheet icons = new FrameSheet(2, 16, 16);
    public static FrameRenderer largeFrame = new FrameRenderer(Image.createImage("/ui/cooldown32.png"), 32, 40);
    public static FrameRenderer smallFrame = new FrameRenderer(Image.createImage("/ui/cooldown24.png"), 24, 30);
}
