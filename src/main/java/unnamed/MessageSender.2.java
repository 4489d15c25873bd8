package unnamed;

/**
 * Implemented by anything that accepts a Message for sending.
 */
public interface MessageSender 
{
    void sendMessage(Message msg);
}
