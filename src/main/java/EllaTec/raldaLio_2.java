package EllaTec;

/** Hands the SDK's events to the game: the listener the Unity activity gives the lifecycle manager gets each one. */
public class raldaLio_2 {
    private static final raldaLio_2 INSTANCE = new raldaLio_2();
    // Until the activity hands the game's listener in, the events are logged
    private dTAbUes_jewelhunter_2 listener = new ErrorLogListener();

    public static raldaLio_2 spZuHKJ_jewelhunter() {
        return INSTANCE;
    }

    public void dTAbUes_jewelhunter(dTAbUes_jewelhunter_2 listener) {
        this.listener = listener;
    }

    public dTAbUes_jewelhunter_2 getListener() {
        return listener;
    }

    /** The game has started the SDK. */
    public void jxiamfY_jewelhunter() {
        listener.onInitialized();
    }
}
