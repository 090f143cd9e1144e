/*
 * Sends one analytics event per handshake stage through Analytics, using the application context:
 * reset logs the start and onConnected logs the success. Nothing is remembered between calls, so
 * repeated calls send repeated events.
 */
package connection;

import calvivel.Analytics;

import com.appsflyer.ApplicationHolder;

import stats.UserEvents;

/** Reports ClientManager's handshake stages (UserEvents): started with each connect, succeeded once connected. */
public class ConnectionWatcher {
    private static final ConnectionWatcher instance = new ConnectionWatcher();

    public static ConnectionWatcher getInstance() {
        return instance;
    }

    public void reset() {
        Analytics.onEvent(ApplicationHolder.getContext(), UserEvents.HANDSHAKE_START);
    }

    public void onConnected() {
        Analytics.onEvent(ApplicationHolder.getContext(), UserEvents.HANDSHAKE_SUCCEED);
    }
}
