package IGYHAOs_jewelhunter;

/** event.EventBus for the new SDK's events; the code posts on it and registers no listener type yet. */
public class SdkEventBus extends event.EventBus<SdkEvent, Void> {

    private static final SdkEventBus INSTANCE = new SdkEventBus();

    public static SdkEventBus get() {
        return INSTANCE;
    }
}
