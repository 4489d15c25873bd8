package unnamed;

import java.util.Timer;

/** Writes the pending save once, a moment after the last change asks for it. */
public final class SaveWriter {
    public static byte[] pending;
    public static String pendingName;

    /** Saves data under name after delay ms. */
    public static void schedule(byte[] data, String name, long delay) {
        pending = data;
        pendingName = name;
        Timer timer = new Timer();
        timer.schedule(new FlushTask(new SaveWriter(), timer), delay);
    }

    public static synchronized void flush() {
        if (pending != null) {
            SaveManager.save(pending, pendingName);
            pending = null;
        }
    }
}
