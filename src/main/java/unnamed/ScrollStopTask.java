/*
 * Timer task that tells its scroll view the timer fired, then cancels that whole timer.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

final class ScrollStopTask
        extends TimerTask {
    private final ScrollView scroller;
    private final Timer timer;

    ScrollStopTask(ScrollView scroller,
                       Timer timer) {
        this.scroller = scroller;
        this.timer = timer;
    }

    @Override
    public final void run() {
        this.scroller.onTimerExpired();
        // Cancelling after the callback drops every other task scheduled on this timer.
        this.timer.cancel();
    }
}
