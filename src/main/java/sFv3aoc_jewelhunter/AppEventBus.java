package sFv3aoc_jewelhunter;

/** event.EventBus for the app's events: register an AppEventListener for an AppEvent, post an event. */
public class AppEventBus extends event.EventBus<AppEvent, AppEventListener> {

    private static final AppEventBus INSTANCE = new AppEventBus();

    // A query's answer (client.EventSender's QUERY_RESULT) is the server's message that jO4pyOW_jewelhunter carries
    private AppEventBus() {
        event.EventBus.getInstance().register((key, data) -> post(AppEvent.jO4pyOW_jewelhunter,
                QpsDCVM_jewelhunter.ActionMessage.of((model.ResponseData) data)), event.EventType.QUERY_RESULT);
    }

    public static AppEventBus get() {
        return INSTANCE;
    }

    @Override
    protected void deliver(AppEventListener listener, AppEvent event, Object arg) {
        listener.onEvent(event, arg);
    }
}
