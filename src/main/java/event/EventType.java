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
    SESSION_STATE,
    SERVER_RESPONSE,
    NETWORK_STATE,
    PURCHASES_SYNCED,
    SOCKET_OPENED,
    SOCKET_MESSAGE,
    SOCKET_CLOSED,
    SOCKET_FAILED,
    CONNECTION_CLOSED,
    CONNECTION_FAILED
}
