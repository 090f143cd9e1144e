/*
 * Checks that TimeSyncManager reports the device clock until a sync with the game server has run,
 * and the server's clock after it; the test sets that clock an hour ahead.
 */
package quaterix;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gameserver.GameServer;
import gameserver.GameServerRule;
import gameserver.MainThread;
import network.ConnectionManager;
import network.GameSocket;

@RunWith(RobolectricTestRunner.class)
public class TimeSyncManagerTest {
    @Rule
    public final GameServerRule rule = new GameServerRule();
    private GameServer server;

    /** The app's start has started the time sync (network.ConnectionManager.init). */
    @Test
    public void keepsTheServersTimeAfterASyncAndTheLocalClockBefore() throws Exception {
        server = rule.server;
        GameSocket.pointAt(server);
        server.clockAheadSeconds = 3600;
        ConnectionManager.getInstance().connect();
        TimeSyncManager sync = TimeSyncManager.getInstance();
        // Read at once after connect, so the value must still be within 2 s of the local clock.
        assertTrue(Math.abs(sync.currentServerTimeMillis() - System.currentTimeMillis()) < 2000);

        // Waits for the hour's offset to appear; with the check below it must lie between 3590 s
        // and 3610 s, slack for delay between the reads.
        MainThread.await(() -> sync.currentServerTimeMillis() - System.currentTimeMillis() > 3590_000, true);
        assertTrue(sync.currentServerTimeMillis() - System.currentTimeMillis() < 3610_000);
    }
}
