/*
 * Singleton that reports connection milestones to Analytics with the application context from
 * ApplicationHolder.
 */
package stats;

import calvivel.Analytics;

import com.appsflyer.ApplicationHolder;

/** Reports the socket connection's stages (UserEvents) and how long connecting took. */
public class ConnectTracker {
    private static final ConnectTracker instance = new ConnectTracker();

    protected ConnectTracker() {
    }

    public static ConnectTracker getInstance() {
        return instance;
    }

    public void onConnectStart() {
        Analytics.onEvent(ApplicationHolder.getContext(), UserEvents.SOCKET_START);
        // Opens the timed event that onConnectSuccess closes, so the two must be called in that
        // order to give a duration.
        Analytics.onEventStart(ApplicationHolder.getContext(), UserEvents.SOCKET_CONNECTED_TIME);
    }

    public void onConnectSuccess() {
        Analytics.onEvent(ApplicationHolder.getContext(), UserEvents.SOCKET_CONNECTED);
        Analytics.onEventEnd(ApplicationHolder.getContext(), UserEvents.SOCKET_CONNECTED_TIME);
    }
}
