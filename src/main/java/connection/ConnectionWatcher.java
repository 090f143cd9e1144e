package connection;

/** ClientManager's hook into the reconnect scheduler: a new connect and a made connection both start its back-off over. */
public class ConnectionWatcher {
    private static final ConnectionWatcher instance = new ConnectionWatcher();

    public static ConnectionWatcher getInstance() {
        return instance;
    }

    public void reset() {
        velroNia.ConnectionManager.getInstance().resetState();
    }

    public void onConnected() {
        velroNia.ConnectionManager.getInstance().resetState();
    }
}
