package unnamed;

import java.util.Timer;

/**
 * The vertical scroll of a view: y is the offset, from 0 to pageSize. scrollTo sets a target
 * that update eases toward; a pointer drag inside the box moves y with the pointer.
 */
public final class ScrollView {
    public int x, boxY, width, height, y, scrollTarget, pageSize;
    private int dragStartY, dragStartOffset;
    private boolean dragging;

    public ScrollView(int x, int y, int width, int height, int offset, int target, int pageSize, boolean vertical) {
        this.x = x;
        this.boxY = y;
        this.width = width;
        this.height = height;
        this.y = offset;
        this.scrollTarget = target;
        this.pageSize = pageSize < 0 ? 0 : pageSize;
    }

    private int limit(int offset) {
        return offset < 0 ? 0 : offset > pageSize ? pageSize : offset;
    }

    public final void scrollTo(int target) {
        scrollTarget = limit(target);
    }

    /** Moves y a half of the way to the target, at least one pixel. */
    public final void update() {
        if (!dragging && y != scrollTarget) {
            int step = (scrollTarget - y) / 2;
            y += step != 0 ? step : scrollTarget > y ? 1 : -1;
        }
    }

    /** Follows a pointer drag that started in the box; its release starts the stop timer (100 ms). */
    public final void update_Pos_UP_DOWN() {
        if (!MainCanvas.pointerDown) {
            if (dragging) {
                Timer timer = new Timer();
                timer.schedule(new ScrollStopTask(this, timer), 100);
            }
            dragging = false;
            return;
        }
        if (!dragging) {
            if (!MainCanvas.isPoint(x, boxY, width, height)) {
                return;
            }
            dragging = true;
            dragStartY = MainCanvas.pointerY;
            dragStartOffset = y;
        }
        y = scrollTarget = limit(dragStartOffset - (MainCanvas.pointerY - dragStartY));
    }

    /** Stops this view where it is. */
    public final void onTimerExpired() {
        scrollTarget = y;
        dragging = false;
    }
}
