/*
 * Runs TimerOwner.onTimerFired once when the timer fires, then cancels the Timer it was given so
 * it never fires again.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

final class CancelOnRunTask extends TimerTask {
    private final Timer timer;

    CancelOnRunTask(final TimerOwner owner, final Timer timer) {
        this.timer = timer;
    }

    // 执行定时任务，然后停止计时器
    @Override
    public final void run() {
        TimerOwner.onTimerFired();
        this.timer.cancel();
    }
}
