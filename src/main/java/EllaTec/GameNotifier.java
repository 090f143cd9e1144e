package EllaTec;

/** Hands what the SDK has for the game to the game's listener (the one the Unity activity gives ActivityLifecycleManager). */
public class GameNotifier {
    private static final GameNotifier INSTANCE = new GameNotifier();
    // Until the activity hands the game's listener in, the events are logged
    private GameListener listener = new ErrorLogListener();

    public static GameNotifier getInstance() {
        return INSTANCE;
    }

    public void setListener(GameListener listener) {
        this.listener = listener;
    }

    public GameListener getListener() {
        return listener;
    }

    /** The game has started the SDK. */
    public void onInitialized() {
        listener.onInitialized();
    }

    /** The item list. */
    public void onItemList(String json) {
        listener.onStringLogged(json);
    }

    /** The status of a request. */
    public void onRequestStatus(String json) {
        listener.onStringEvent(json);
    }

    /** The items. */
    public void onItems(String json) {
        listener.onStringLogged(json);
    }

    /** One item the server pushed. */
    public void onItemPushed(String json) {
        listener.onStringLogged(json);
    }
}
