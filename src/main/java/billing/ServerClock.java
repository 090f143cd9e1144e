package billing;

// The server time in milliseconds that billing checks subscription expiry against
public class ServerClock {
    private static final ServerClock instance = new ServerClock();

    public static ServerClock getInstance() {
        return instance;
    }

    public long getServerTime() {
        return System.currentTimeMillis();
    }

    public long getCurrentTimeMillis() {
        return getServerTime();
    }
}
