package state;

/** Whether the app's state is loaded; no file of the program sets it. */
public class AppState {
    private static final AppState INSTANCE = new AppState();

    private boolean loaded;

    public static AppState getInstance() {
        return INSTANCE;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
