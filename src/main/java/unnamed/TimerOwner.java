/*
 * Keeps a single pending task that runs once when onTimerFired is called.
 */
package unnamed;

import java.util.Timer;

/** Runs a task once after a delay. */
public final class TimerOwner {
    public static Runnable pending;

    public static void schedule(Runnable task, long delay) {
        pending = task;
        Timer timer = new Timer();
        timer.schedule(new CancelOnRunTask(new TimerOwner(), timer), delay);
    }

    public static void onTimerFired() {
        Runnable task = pending;
        // The field is cleared before run, so a task that schedules itself again keeps its new
        // entry.
        pending = null;
        if (task != null) {
            task.run();
        }
    }
}
