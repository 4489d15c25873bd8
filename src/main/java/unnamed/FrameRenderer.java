package unnamed;

/**
 * The base of the dialogs: a panel with soft-key commands (left, centre, right). It also holds
 * a frame image cut into rows of frameStride, frames frameSize wide, for icon frames.
 */
public class FrameRenderer {
    /** The background of a play item. */
    public static Image imgIconPlay;
    public CaptionLabel leftCmd, centerCmd, rightCmd;
    public byte m_TypeTab;
    public Image frameImage;
    public int frameSize, frameStride;

    public FrameRenderer() {
    }

    public FrameRenderer(Image frameImage, int frameSize, int frameStride) {
        this.frameImage = frameImage;
        this.frameSize = frameSize;
        this.frameStride = frameStride;
    }

    /** A label in the selected colour when selected is not 0. */
    public static void drawString(Graphics g, String text, int x, int y, int anchor, byte selected) {
        (selected != 0 ? Fonts.accentFont : Fonts.textFont).drawString(g, text, x, y, anchor);
    }

    /** The panel and the captions of its soft-key commands along the bottom. */
    public void paint(Graphics g) {
        g.setColor(0x102030);
        g.fillRect(0, 0, Screen.width, Screen.height);
        int y = Screen.height - Fonts.lineHeight;
        if (leftCmd != null) {
            Fonts.textFont.drawString(g, leftCmd.caption, 2, y, 0);
        }
        if (centerCmd != null) {
            Fonts.textFont.drawString(g, centerCmd.caption, Screen.width / 2, y, 2);
        }
        if (rightCmd != null) {
            Fonts.textFont.drawString(g, rightCmd.caption, Screen.width - 2, y, 1);
        }
    }

    public void update() {
    }
}
