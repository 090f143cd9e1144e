/*
 * Receives an event of EventDispatcher's bus with the data posted alongside.
 */
package event_jewelhunter;

public interface EventListener {

    void onEvent(EventType type, Object data);
}
