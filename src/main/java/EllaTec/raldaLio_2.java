package EllaTec;

/** Hands what the SDK has for the game to the game's listener (the one the Unity activity gives ActivityLifecycleManager). */
public class raldaLio_2 {
    private static final raldaLio_2 INSTANCE = new raldaLio_2();
    // Until the activity hands the game's listener in, the events are logged
    private GameListener listener = new ErrorLogListener();

    public static raldaLio_2 spZuHKJ_jewelhunter() {
        return INSTANCE;
    }

    public void dTAbUes_jewelhunter(GameListener listener) {
        this.listener = listener;
    }

    public GameListener getListener() {
        return listener;
    }

    /** The game has started the SDK. */
    public void jxiamfY_jewelhunter() {
        listener.onInitialized();
    }

    /** The item list. */
    public void uLX5cbZ_jewelhunter(String json) {
        listener.onStringLogged(json);
    }

    /** The status of a request. */
    public void BND5yiI_jewelhunter(String json) {
        listener.onStringEvent(json);
    }

    /** The items. */
    public void VtrhyX0_jewelhunter(String json) {
        listener.onStringLogged(json);
    }

    /** One item the server pushed. */
    public void doW4m2u_jewelhunter(String json) {
        listener.onStringLogged(json);
    }
}
