package unnamed;

/** One attempt to connect: holder is that attempt, with its own busy, ready and socket. */
public final class SessionHandle {
    public MessageHub holder;

    public SessionHandle(MessageHub holder) {
        this.holder = holder;
    }
}
