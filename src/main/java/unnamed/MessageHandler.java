package unnamed;

/**
 * Implemented by anything that accepts a Packet for sending.
 */
public interface MessageHandler
{
    void sendMessage(Packet msg);
}
