package events;

import event.EventBus;
import event.EventListener;
import event.EventType;

/** event.EventBus under the name client.SocketClient uses (getInstance() is the bus's). */
public class EventCenter extends EventBus<EventType, EventListener> {
}
