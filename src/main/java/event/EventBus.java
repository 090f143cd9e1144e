package event;

import androidx.collection.ArrayMap;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class EventBus {
    private static EventBus instance;

    public static EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    final Map<EventKey, List<EventListener>> listeners = new ArrayMap<>();

    protected EventBus() {
    }

    public void init() {
    }

    public void register(EventListener eventListener, EventKey key) {
        synchronized (listeners) {
            List<EventListener> list;
            if (!listeners.containsKey(key)) {
                list = new LinkedList<>();
                listeners.put(key, list);
            } else {
                list = listeners.get(key);
            }

            if (!list.contains(eventListener)) {
                list.add(eventListener);
            }
        }
    }

    public void post(EventKey key, Object param) {
        final List<EventListener> sList;
        synchronized (listeners) {
            List<EventListener> list = listeners.get(key);
            // copy so listeners run outside the lock
            sList = (list != null ? new LinkedList<>(list) : null);
        }

        if (sList == null) {
            return;
        }

        for (EventListener listener : sList) {
            listener.onEvent(key, param);
        }
    }
}
