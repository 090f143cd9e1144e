package event;

/** The events of EventBus, by the names its posters and listeners use. */
public enum EventType {
    CONNECTED,
    MESSAGE_RECEIVED,
    QUERY_RESULT,
    QUERY_RESULT_SYNC,
    PERIODIC_UPDATE,
    EXPIRY_CHECK,
    SERVER_PUSH,
    SESSION_STATE
}
