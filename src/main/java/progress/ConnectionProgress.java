/*
 * Singleton giving ConnectTracker's hooks the names network.ConnectionManager uses: start()
 * reports a connect start and finish() a connect success.
 */
package progress;

import stats.ConnectTracker;

/** ConnectTracker under the names network.ConnectionManager uses. */
public class ConnectionProgress extends ConnectTracker {
    private static final ConnectionProgress instance = new ConnectionProgress();

    public static ConnectionProgress getInstance() {
        return instance;
    }

    public void start() {
        onConnectStart();
    }

    public void finish() {
        onConnectSuccess();
    }
}
