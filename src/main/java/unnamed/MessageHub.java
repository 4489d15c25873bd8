package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * The connection to the game server: it opens the socket, writes each packet sent as
 * command byte, data length (int) and data, and reads packets back on its own thread, handing
 * each to the listener: onOpen when connected, onMessage per packet, onClose when it ends.
 */
public final class MessageHub implements MessageHandler, Runnable {
    private static MessageHub instance;
    public String host;
    public int port;
    public ClientListener listener;
    public SocketClient socket;
    private DataOutputStream out;
    /** busy while connecting, ready once connected. */
    public boolean busy, ready;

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

    /** Connects on a new thread; a DelayedStarter restarts it if still connecting after 20 s. */
    public final void start() {
        busy = true;
        ready = false;
        new Thread(this).start();
        new Thread(new DelayedStarter(new SessionHandle(this))).start();
    }

    public final void run() {
        socket = new SocketClient(host, port);
        DataInputStream in = socket.connection == null ? null : socket.openInputStream();
        out = in == null ? null : socket.openOutputStream();
        busy = false;
        if (out == null) {
            listener.onClose();
            return;
        }
        ready = true;
        listener.onOpen();
        try {
            while (true) {
                byte command = in.readByte();
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                listener.onMessage(new Packet(command, data));
            }
        } catch (Exception e) {
        }
        close();
        listener.onClose();
    }

    public final void close() {
        ready = false;
        out = null;
        if (socket != null && socket.connection != null) {
            socket.close();
        }
    }

    public final void sendMessage(Packet msg) {
        DataOutputStream o = out;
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
            close();
        }
    }
}
