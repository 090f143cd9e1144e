/*
 * Exercises SocketClient against the GameServerRule server. setUp points GameSocket at it and
 * routes EventCenter's OPENED event to a flag and each MESSAGE event to a list. The test connects
 * and checks the URL. It then shows that an echo is refused until a LoginRequest has gone out,
 * logs in, and exchanges an echo. Finally it stops the server and waits for the Session to leave
 * the logged-in state.
 */
package client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import event.EventListener;
import events.EventCenter;
import events.SocketEvents;
import gameserver.GameServer;
import gameserver.GameServerRule;
import gameserver.MainThread;
import network.GameSocket;
import protocol.IncomingMessage;
import protocol.MessageTypes;
import protocol.OutgoingMessage;
import protocol.ProtocolTags;
import requests.LoginRequest;

@RunWith(RobolectricTestRunner.class)
public class SocketClientTest {
    @Rule
    public final GameServerRule rule = new GameServerRule();
    private GameServer server;
    private final List<IncomingMessage> messages = new CopyOnWriteArrayList<>();
    private boolean opened;

    @Before
    public void setUp() throws Exception {
        server = rule.server;
        GameSocket.pointAt(server);
        // Only OPENED and MESSAGE are registered, so every event other than OPENED carries an
        // IncomingMessage and the cast holds.
        EventListener listener = (key, param) -> {
            if (key == SocketEvents.OPENED) opened = true;
            else messages.add((IncomingMessage) param);
        };
        EventCenter.getInstance().register(listener, SocketEvents.OPENED);
        EventCenter.getInstance().register(listener, SocketEvents.MESSAGE);
    }

    @Test
    public void connectsLogsInAndExchangesAMessage() throws Exception {
        SocketClient client = SocketClient.getInstance();
        client.init();
        client.setCustomUrl(null); // the server's address is new to this test
        client.connect();
        MainThread.await(() -> opened, false);
        // Connecting must pick the server's socket path, the same URL the rule's server reports.
        assertEquals(server.socketUrl("/socket"), client.getUrl());

        OutgoingMessage echo = new OutgoingMessage();
        echo.type = ProtocolTags.c2sEcho;
        echo.data = "hello";
        assertFalse(client.sendMessage(echo)); // only a login or register before the login
        assertTrue(client.sendMessage(new LoginRequest()));
        MainThread.await(() -> Session.getInstance().isLoggedIn(), false);
        // The refused echo was never sent, so the first message received is the login reply.
        assertEquals(MessageTypes.s2cRegLogin, messages.get(0).type);

        assertTrue(client.sendMessage(echo));
        // Index 0 holds the login reply and index 1 the echo reply, whose data and raw text both
        // carry "hello".
        MainThread.await(() -> messages.size() == 2, false);
        assertEquals("hello", messages.get(1).data);
        assertTrue(messages.get(1).rawText.contains("hello"));

        server.stop();
        MainThread.await(() -> !Session.getInstance().isLoggedIn(), false); // logged out with the socket
    }
}
