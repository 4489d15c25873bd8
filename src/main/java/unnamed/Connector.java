package unnamed;

/** Starts the game's connection again when it hangs. */
public final class Connector {
    public static boolean connected;
    /** The connection that is restarted. */
    public static MessageHub task = MessageHub.getInstance();

    /** The socket of a connection. */
    public static SocketClient open(MessageHub holder) {
        return holder.socket;
    }
}
