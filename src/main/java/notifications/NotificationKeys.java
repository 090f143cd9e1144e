/*
 * Gives network.ConnectionManager's closed and failed connection events their EventType values
 * under these names.
 */
package notifications;

import event.EventType;

/** network.ConnectionManager's events on the bus. */
public final class NotificationKeys {
    public static final EventType CONNECTION_CLOSED = EventType.CONNECTION_CLOSED;
    public static final EventType CONNECTION_FAILED = EventType.CONNECTION_FAILED;
}
