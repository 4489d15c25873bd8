/*
 * Twenty seconds after starting, resets a still-busy session holder: opens and closes a
 * connection, clears its flags and starts the connector task.
 */
package unnamed;

final class DelayedStarter implements Runnable {

    private SessionHandle session;

    DelayedStarter(SessionHandle session) {
        this.session = session;
    }

    @Override
    public final void run() {

        try {
            Thread.sleep(20000);
        } catch (InterruptedException e) {}

        if (session.holder.busy) {

            // Failures are ignored, so the reset below still happens.
            try {
                Connector.open(session.holder).close();
            } catch (Exception e) {}

            Connector.connected = true;
            session.holder.busy = false;
            session.holder.ready = false;
            Connector.task.start();
 
        }
    }
}
