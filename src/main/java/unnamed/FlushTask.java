package unnamed;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Calls SaveWriter.flush once and then cancels its timer.
 */
final class FlushTask extends TimerTask
{
    private final Timer timer;

    FlushTask(SaveWriter writer, Timer timer)
    {
        this.timer = timer;
    }

    @Override
    public final void run()
    {
        SaveWriter.flush();
        // Cancelling the timer after the first run makes the flush happen once.
        timer.cancel();
    }
}
