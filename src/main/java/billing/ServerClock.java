package billing;

import quaterix.TimeSyncManager;

// The server time in milliseconds that billing checks subscription expiry against, as the time sync keeps it
public class ServerClock {
    private static final ServerClock instance = new ServerClock();

    public static ServerClock getInstance() {
        return instance;
    }

    public long getServerTime() {
        return TimeSyncManager.getInstance().currentServerTimeMillis();
    }

    public long getCurrentTimeMillis() {
        return getServerTime();
    }
}
