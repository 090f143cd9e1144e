package event_jewelhunter;

/** The events of EventDispatcher. */
public enum EventType {
    MESSAGE_RECEIVED
}
