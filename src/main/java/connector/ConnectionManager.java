package connector;

import java.util.HashMap;
import java.util.Map;

import websocket.SocketResponse;

/** Connects to the first of several game server addresses that opens, trying them one after another. */
public class ConnectionManager {
    private static ConnectionManager instance;
    private final Map<String, Priority> priorities = new HashMap<>();
    private Callback callback;
    private Connector connector;
    String[] urls;

    public interface Callback {
        void onConnected(ServerConnection connection, SocketResponse response);

        void onAllFailed();
    }

    /** How early an address is tried; a late winner moves ahead for the next connect. */
    public static class Priority {
        int priority;

        public void setPriority(int priority) {
            this.priority = priority;
        }
    }

    public static ConnectionManager getInstance() {
        if (instance == null) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    public void connect(String[] urls, Callback callback) {
        this.urls = urls;
        this.callback = callback;
        connector = new StaggeredConnector(this);
        connector.start();
    }

    Priority priorityOf(String url) {
        Priority priority = priorities.get(url);
        if (priority == null) {
            priority = new Priority();
            priorities.put(url, priority);
        }
        return priority;
    }

    /** The running attempt is over: a connector that ends later reports nothing. */
    void stopConnecting() {
        connector = null;
    }

    void onConnectorSucceeded(Connector succeeded, ServerConnection connection, SocketResponse response) {
        callback.onConnected(connection, response);
    }

    void onConnectorFailed(Connector failed) {
        if (failed == connector) {
            stopConnecting();
            callback.onAllFailed();
        }
    }
}
