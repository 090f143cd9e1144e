package event;

public interface EventListener {

    void onEvent(EventKey key, Object param);
}
