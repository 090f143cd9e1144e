package EllaTec;

/** Hands what the SDK has for the game to the game's listener (the one ActivityLifecycleManager is given). */
public class raldaLio_2 {
    private static final raldaLio_2 INSTANCE = new raldaLio_2();
    private dTAbUes_jewelhunter_2 listener;

    public static raldaLio_2 spZuHKJ_jewelhunter() {
        return INSTANCE;
    }

    public void dTAbUes_jewelhunter(dTAbUes_jewelhunter_2 listener) {
        this.listener = listener;
    }

    /** The item list. */
    public void uLX5cbZ_jewelhunter(String json) {
        log(json);
    }

    /** The status of a request. */
    public void BND5yiI_jewelhunter(String json) {
        if (listener != null) {
            listener.onStringEvent(json);
        }
    }

    /** The items. */
    public void VtrhyX0_jewelhunter(String json) {
        log(json);
    }

    /** One item the server pushed. */
    public void doW4m2u_jewelhunter(String json) {
        log(json);
    }

    private void log(String json) {
        if (listener != null) {
            listener.onStringLogged(json);
        }
    }
}
