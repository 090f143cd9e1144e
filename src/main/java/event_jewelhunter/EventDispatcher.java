package event_jewelhunter;

import event.EventBus;

/**
 * The bus of the game socket's server messages (MessageDispatcher posts them): an EventBus of its own, apart from
 * event.EventBus, whose MESSAGE_RECEIVED carries ClientManager's ResponseData instead.
 */
public class EventDispatcher {
    private static final EventDispatcher instance = new EventDispatcher();

    private final EventBus<EventType, EventListener> bus = new EventBus<EventType, EventListener>() {
        @Override
        protected void deliver(EventListener listener, EventType key, Object param) {
            listener.onEvent(key, param);
        }
    };

    public static EventDispatcher getInstance() {
        return instance;
    }

    public void register(EventListener listener, EventType type) {
        bus.register(listener, type);
    }

    public void post(EventType type, Object data) {
        bus.post(type, data);
    }
}
