package notifications;

import event.EventBus;
import event.EventListener;
import event.EventType;

/** event.EventBus under the name network.ConnectionManager uses (getInstance() is the bus's). */
public class NotificationCenter extends EventBus<EventType, EventListener> {
}
