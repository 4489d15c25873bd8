/*
 * Wraps one Packet: init creates it from a code, and send passes it to the MessageHub handler.
 */
package unnamed;

public class MessageSender
{
  private MessageHandler handler = MessageHub.getInstance();
  protected Packet message;
  
  public final void send()
  {
    this.handler.sendMessage(message);
  }
  
  public final void init(byte code)
  {
    message = new Packet(code);
  }
}
