package tracking;

/** The network optimisation config; no file of the program sets it. */
public class NetOptConfigHolder {
    private static final NetOptConfigHolder INSTANCE = new NetOptConfigHolder();

    private Object config;

    public static NetOptConfigHolder getInstance() {
        return INSTANCE;
    }

    public Object getConfig() {
        return config;
    }
}
