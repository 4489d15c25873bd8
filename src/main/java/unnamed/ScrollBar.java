package unnamed;

public final class ScrollBar {
    private int posX;
    private int posY;
    private int height;
    private int barColor;
    private int thumbPos;
    private int trackLength;
    public static int thumbLength = 24;
    private static int defaultThumbLength = 24;
    private int offset = 0;
    /** The width the bar takes at the list's right edge. */
    public int panelWidth = 6;
    /** The scroll the bar shows. */
    public ScrollView view;

    public final void update() {
        if (view != null) {
            setYScroll(view.y, view.pageSize);
        }
    }

    /** Drags of the bar move the list it shows. */
    public final void updatePointer() {
        if (view != null) {
            view.update_Pos_UP_DOWN();
        }
    }

    public final void setInfo(int x, int y, int h, int color) {
        posX = x;
        posY = y;
        height = h;
        barColor = color;
        // Static, so this resets the length shared by every bar.
        thumbLength = defaultThumbLength;
        trackLength = h - defaultThumbLength;
    }

    public final void paint(Graphics g) {
        g.setColor(barColor);
        g.fillRect(posX - 2, posY - 1, 3, 1);
        g.fillRect(posX - 3, posY, 1, height - 1);
        g.fillRect(posX + 1, posY, 1, height - 1);
        g.fillRect(posX - 2, posY + height - 1, 3, 1);
        // Top overscroll (negative offset) shortens the thumb from below; bottom overscroll also
        // pushes its top down.
        if (offset <= 0)
            g.fillRect(posX - 2, posY + thumbPos, 3, thumbLength - RandomUtil.abs(offset));
        else
            g.fillRect(posX - 2, posY + thumbPos + RandomUtil.abs(offset), 3, thumbLength - RandomUtil.abs(offset));
    }

    public final void setYScroll(int scroll, int maxScroll) {
        if (maxScroll > 0) {
            // Maps scroll position onto the track, e.g. h=100 gives trackLength 76, so scroll=50 of
            // maxScroll=100 puts the thumb at 38. maxScroll <= 0 leaves the thumb unchanged.
            thumbPos = scroll * trackLength / maxScroll;
            if (thumbPos >= 0 && thumbPos <= trackLength)
                offset = 0;
            else {
                // overscroll: clamp the thumb and shrink it by the overshoot
                if (thumbPos > trackLength) {
                    offset = (thumbPos - trackLength) / 18;
                    thumbPos = trackLength;
                }
                if (thumbPos < 0) {
                    offset = thumbPos / 18;
                    thumbPos = 0;
                }
                // The cap keeps the 24-pixel default thumb at least 12 pixels long.
                if (offset > 12)
                    offset = 12;
                else if (offset < -12)
                    offset = -12;
            }
        }
    }
}
