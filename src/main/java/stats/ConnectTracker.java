package stats;

import android.os.SystemClock;

import com.garvibex.jewelhunter.utils.UmengUtil;

/** Reports the socket connection's stages (UserEvents) and how long connecting took. */
public class ConnectTracker {
    private static final ConnectTracker instance = new ConnectTracker();
    private long startTime;

    protected ConnectTracker() {
    }

    public static ConnectTracker getInstance() {
        return instance;
    }

    public void onConnectStart() {
        startTime = SystemClock.elapsedRealtime();
        UmengUtil.UmengOnEvent(UserEvents.SOCKET_START, UserEvents.EMPTY);
    }

    public void onConnectSuccess() {
        UmengUtil.UmengOnEvent(UserEvents.SOCKET_CONNECTED, UserEvents.EMPTY);
        UmengUtil.UmengOnEvent(UserEvents.SOCKET_CONNECTED_TIME, String.valueOf(SystemClock.elapsedRealtime() - startTime));
    }
}
