package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * The connection to the game server: it opens the socket, writes each packet sent as
 * command byte, data length (int) and data, and reads packets back on its own thread, handing
 * each to the listener: onOpen when connected, onMessage per packet, onClose when it ends.
 * Each attempt to connect is a MessageHub of its own, holding its busy, ready and socket.
 */
public final class MessageHub implements MessageHandler, Runnable {
    private static MessageHub instance;
    public String host;
    public int port;
    public ClientListener listener;
    /** The hub's current attempt (the hub itself until the first start); an attempt's is itself. */
    public MessageHub attempt = this;
    public SocketClient socket;
    private DataOutputStream out;
    /** busy while connecting, ready once connected. */
    public boolean busy, ready;
    /** The thread of the last attempt's DelayedStarter; an interrupt ends its wait early. */
    public Thread watch;

    public static MessageHub getInstance() {
        return instance == null ? (instance = new MessageHub()) : instance;
    }

    /** Connects on a new thread to host:port, reporting to the listener. */
    public final void connect(String host, int port, ClientListener listener) {
        this.host = host;
        this.port = port;
        this.listener = listener;
        start();
    }

    /**
     * Closes the current attempt and connects a new one on a new thread; a DelayedStarter
     * restarts it if still connecting after 20 s.
     */
    public final void start() {
        close();
        attempt.busy = false;
        MessageHub a = attempt = new MessageHub();
        a.busy = true;
        new Thread(a).start();
        (watch = new Thread(new DelayedStarter(new SessionHandle(a)))).start();
    }

    /** One attempt: connects to the hub's server; once replaced it closes its socket and tells no listener. */
    public final void run() {
        MessageHub hub = instance;
        socket = new SocketClient(hub.host, hub.port);
        DataInputStream in = socket.connection == null ? null : socket.openInputStream();
        out = in == null ? null : socket.openOutputStream();
        busy = false;
        if (hub.attempt != this) {
            close();
            return;
        }
        if (out == null) {
            hub.listener.onClose();
            return;
        }
        ready = true;
        hub.listener.onOpen();
        try {
            while (true) {
                byte command = in.readByte();
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                hub.listener.onMessage(new Packet(command, data));
            }
        } catch (Exception e) {
        }
        close();
        if (hub.attempt == this) {
            hub.listener.onClose();
        }
    }

    /** Closes the current attempt's socket. */
    public final void close() {
        MessageHub a = attempt;
        a.ready = false;
        a.out = null;
        if (a.socket != null && a.socket.connection != null) {
            a.socket.close();
        }
    }

    public final void sendMessage(Packet msg) {
        MessageHub a = attempt;
        DataOutputStream o = a.out;
        if (o == null) {
            return;
        }
        try {
            byte[] data = msg.getData();
            synchronized (o) {
                o.writeByte(msg.command);
                o.writeInt(data.length);
                o.write(data);
                o.flush();
            }
        } catch (Exception e) {
            a.close();
        }
    }
}
