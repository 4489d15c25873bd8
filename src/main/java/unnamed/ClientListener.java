/*
 * Declares callbacks for a connection opening, closing and receiving a Packet, plus one further
 * hook.
 */
package unnamed;

public interface ClientListener {
     void onMessage(Packet data);
     void onOpen();
     void onClose();
     void GlobalLogicHandlerV();
}
