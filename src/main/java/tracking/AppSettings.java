package tracking;

/** The app's network optimisation parameter; no file of the program sets it. */
public class AppSettings {
    private static final AppSettings INSTANCE = new AppSettings();

    private String netOptParam;

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    public String getNetOptParam() {
        return netOptParam;
    }
}
