package unnamed;

/** One attempt to connect: the connection it is for. */
public final class SessionHandle {
    public MessageHub holder;

    public SessionHandle(MessageHub holder) {
        this.holder = holder;
    }
}
