/*
 * Shorter names for the four socket events; each is the event.EventType value itself, so either
 * name matches.
 */
package events;

import event.EventType;

/** client.SocketClient's events on the bus. */
public final class SocketEvents {
    public static final EventType OPENED = EventType.SOCKET_OPENED;
    public static final EventType MESSAGE = EventType.SOCKET_MESSAGE;
    public static final EventType CLOSED = EventType.SOCKET_CLOSED;
    public static final EventType FAILED = EventType.SOCKET_FAILED;
}
