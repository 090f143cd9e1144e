/*
 * Drives the network ConnectionManager singleton against the local game server of GameServerRule:
 * setUp points the socket addresses at that server and collects received messages and close or
 * failure events into lists. The test connects, sends through the manager, waits for one reply,
 * then stops the server and checks that sends are refused and the close is reported.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import event.EventBus;
import event.EventType;
import gameserver.GameServer;
import gameserver.GameServerRule;
import gameserver.MainThread;
import message_jewelhunter.ServerMessage;
import notifications.NotificationKeys;
import protocol.Message;
import request_jewelhunter.TimeSyncRequest;
import requests.LoginRequest;

@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerTest {
    @Rule
    public final GameServerRule rule = new GameServerRule();
    private GameServer server;
    private final List<ServerMessage> messages = new CopyOnWriteArrayList<>();
    /**
     * Listeners add to these lists while MainThread.await conditions read them, hence
     * copy-on-write lists.
     */
    private final List<EventType> closed = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = rule.server;
        // Must come before connect: pointAt clears the manager's cached url list, so the next
        // connect builds it again from the server's address.
        GameSocket.pointAt(server);
        event_jewelhunter.EventDispatcher.getInstance().register((type, data) -> messages.add((ServerMessage) data),
                event_jewelhunter.EventType.MESSAGE_RECEIVED);
        EventBus.getInstance().register((key, param) -> closed.add(key), NotificationKeys.CONNECTION_CLOSED);
        EventBus.getInstance().register((key, param) -> closed.add(key), NotificationKeys.CONNECTION_FAILED);
    }

    @Test
    public void connectsLogsInAndExchangesAMessage() throws Exception {
        ConnectionManager manager = ConnectionManager.getInstance();
        manager.connect();
        // Waits until the manager's current url is the server's socket url, which shows connect
        // has picked it.
        MainThread.await(() -> server.socketUrl("/socket").equals(manager.getUrl()), true);

        assertFalse(manager.sendEvent(new Message())); // only core events and requests outside the server's debug mode
        assertTrue(manager.sendEvent(new LoginRequest()));
        assertTrue(manager.sendEvent(new TimeSyncRequest()));
        // Two sends were accepted and the server keeps both texts, but exactly one message comes
        // back, and its body carries an error.
        MainThread.await(() -> messages.size() == 1, false);
        assertTrue(messages.get(0).body.contains("error"));
        assertEquals(2, server.socketTexts.size());

        server.stop();
        MainThread.await(() -> !closed.isEmpty(), false);
        // Once the close event has arrived, sendBytes returns false.
        assertFalse(manager.sendBytes(new byte[] {1}));
        assertFalse(MobclickAgent.getKept().isEmpty()); // the close was reported as an error
    }
}
