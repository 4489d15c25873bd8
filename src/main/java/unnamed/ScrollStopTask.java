package unnamed;

import java.util.Timer;
import java.util.TimerTask;

final class ScrollStopTask
        extends TimerTask {
    private final Timer timer;

    ScrollStopTask(ScrollView scroller,
                       Timer timer) {
        this.timer = timer;
    }

    @Override
    public final void run() {
        ScrollView.onTimerExpired();
        // Cancelling after the callback makes it fire once and lets the timer's thread end.
        this.timer.cancel();
    }
}
