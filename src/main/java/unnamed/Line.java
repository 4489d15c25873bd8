package unnamed;

/** A line in 1/1000 px that moves by (dx, dy) each update; doubled lines draw two pixels wide. */
public final class Line {
    public int x1, y1, x2, y2, dx, dy, segment;
    public boolean doubled;

    public final void setLine(int x1, int y1, int x2, int y2, int dx, int dy, boolean doubled) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.dx = dx;
        this.dy = dy;
        this.doubled = doubled;
    }

    public final void update() {
        x1 += dx;
        y1 += dy;
        x2 += dx;
        y2 += dy;
    }
}
