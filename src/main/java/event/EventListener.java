/*
 * Callback that EventBus.deliver calls for each post under a registered key.
 */
package event;

public interface EventListener {

    void onEvent(EventType key, Object param);
}
