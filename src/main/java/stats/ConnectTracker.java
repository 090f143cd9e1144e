package stats;

import calvivel.Analytics;

import com.appsflyer.IGYHAOs_jewelhunter_2;

/** Reports the socket connection's stages (UserEvents) and how long connecting took. */
public class ConnectTracker {
    private static final ConnectTracker instance = new ConnectTracker();

    protected ConnectTracker() {
    }

    public static ConnectTracker getInstance() {
        return instance;
    }

    public void onConnectStart() {
        Analytics.onEvent(IGYHAOs_jewelhunter_2.getContext(), UserEvents.SOCKET_START);
        Analytics.onEventStart(IGYHAOs_jewelhunter_2.getContext(), UserEvents.SOCKET_CONNECTED_TIME);
    }

    public void onConnectSuccess() {
        Analytics.onEvent(IGYHAOs_jewelhunter_2.getContext(), UserEvents.SOCKET_CONNECTED);
        Analytics.onEventEnd(IGYHAOs_jewelhunter_2.getContext(), UserEvents.SOCKET_CONNECTED_TIME);
    }
}
