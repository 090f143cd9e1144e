package connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gameserver.GameServer;
import gameserver.GameServerRule;
import gameserver.MainThread;
import websocket.SocketResponse;

@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerTest {
    @Rule
    public final GameServerRule rule = new GameServerRule();
    private GameServer server;
    /**
     * The callback fills these two, and the tests poll them while the main looper runs.
     */
    private final AtomicReference<ServerConnection> connected = new AtomicReference<>();
    private final AtomicInteger allFailed = new AtomicInteger();
    private final ConnectionManager.Callback callback = new ConnectionManager.Callback() {
        @Override
        public void onConnected(ServerConnection connection, SocketResponse response) {
            connected.set(connection);
        }

        @Override
        public void onAllFailed() {
            allFailed.incrementAndGet();
        }
    };

    @Before
    public void startServer() {
        server = rule.server;
    }

    @Test
    public void triesAddressesInTurnAndTheLateWinnerGoesFirstNextTime() throws Exception {
        // Only /socket answers. /none is tried and fails first, so the winner is the second
        // address.
        String[] urls = {server.socketUrl("/none"), server.socketUrl("/socket")};
        ConnectionManager.getInstance().connect(urls, callback);
        // The clock is moved on so the delayed attempt at the next address can come due.
        MainThread.await(() -> connected.get() != null, true);
        ServerConnection connection = connected.get();
        assertEquals(urls[1], connection.getUrl());

        connection.setListener(new websocket.SocketListener() {});
        connection.send("hello");
        MainThread.await(() -> server.socketTexts.contains("hello"), false);
        // The connection is released before the second connect.
        connection.recycle();

        connected.set(null);
        ConnectionManager.getInstance().connect(urls, callback);
        MainThread.await(() -> connected.get() != null, false); // no waiting for the second turn
        // Passing with the clock held still shows the second call tried /socket ahead of /none.
        assertEquals(urls[1], connected.get().getUrl());
        assertEquals(0, allFailed.get());
    }

    @Test
    public void reportsOnceWhenEveryAddressFails() throws Exception {
        String[] urls = {server.socketUrl("/a"), server.socketUrl("/b"), server.socketUrl("/c")};
        ConnectionManager.getInstance().connect(urls, callback);
        MainThread.await(() -> allFailed.get() > 0, true);
        // Running five more seconds of delayed tasks checks that no later attempt reports failure
        // a second time.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1, allFailed.get());
        assertNull(connected.get());
    }
}
