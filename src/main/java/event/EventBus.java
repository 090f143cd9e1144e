/*
 * Keyed publish-subscribe registry in which register files a listener under a key and post hands a
 * payload to each listener under that key. Every map access synchronizes on the map. post copies
 * the list inside the lock and calls listeners outside it, so a listener may register during
 * delivery without deadlock, and a listener added meanwhile misses the current event.
 */
package event;

import androidx.collection.ArrayMap;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class EventBus<K, L> {
    /**
     * Created lazily under the class lock by getInstance.
     */
    private static EventBus<EventType, EventListener> instance;

    public static synchronized EventBus<EventType, EventListener> getInstance() {
        if (instance == null) {
            instance = new EventBus<>();
        }
        return instance;
    }

    final Map<K, List<L>> listeners = new ArrayMap<>();

    protected EventBus() {
    }

    public void init() {
    }

    public void register(L eventListener, K key) {
        synchronized (listeners) {
            List<L> list;
            if (!listeners.containsKey(key)) {
                list = new LinkedList<>();
                listeners.put(key, list);
            } else {
                list = listeners.get(key);
            }

            // A listener already present by equals is skipped, so it receives each event under
            // this key once.
            if (!list.contains(eventListener)) {
                list.add(eventListener);
            }
        }
    }

    public void post(K key, Object param) {
        final List<L> sList;
        synchronized (listeners) {
            List<L> list = listeners.get(key);
            // copy so listeners run outside the lock
            sList = (list != null ? new LinkedList<>(list) : null);
        }

        if (sList == null) {
            return;
        }

        for (L listener : sList) {
            deliver(listener, key, param);
        }
    }

    // Hands one event to one listener; a bus of other key and listener types overrides it.
    protected void deliver(L listener, K key, Object param) {
        ((EventListener) listener).onEvent((EventType) key, param);
    }
}
