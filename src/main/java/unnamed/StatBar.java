package unnamed;

public final class StatBar {
    /** A bar 100 px wide, filled to value of max in the colour of its kind; anchor 0 is its left. */
    public static void draw(Graphics g, int value, int max, int kind, int x, int y, int anchor) {
        g.setColor(0x404040);
        g.fillRect(x, y, 100, 4);
        if (max > 0) {
            g.setColor(BitmapFont.colors[kind % 7 + 1]);
            g.fillRect(x, y, Math.min(value, max) * 100 / max, 4);
        }
    }
}
