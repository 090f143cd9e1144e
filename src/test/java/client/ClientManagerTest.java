/*
 * Runs ClientManager and EventSender against the GameServerRule server. setUp points GameSocket at
 * that server and subscribes to CONNECTED and QUERY_RESULT on the EventBus, and the tests wait on
 * the main thread for those events or for responses. The first test connects, waits for the
 * handshake and four query results, then sends a Score request and checks the response. The second
 * test checks that sendEvent refuses while the session is not ready, unless its extra argument is
 * false.
 */
package client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import event.EventBus;
import event.EventListener;
import event.EventType;
import gameserver.GameServer;
import gameserver.GameServerRule;
import gameserver.MainThread;
import model.RequestData;
import model.ResponseData;
import network.GameSocket;
import session.SdkConfig;
import session.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class ClientManagerTest {
    @Rule
    public final GameServerRule rule = new GameServerRule();
    private GameServer server;
    private final List<EventType> events = new CopyOnWriteArrayList<>();
    private final List<ResponseData> results = new ArrayList<>();

    /**
     * The only field, score = 42, gives the JSON {"score":42} that the first test expects back as
     * the response content.
     */
    static class Score extends RequestData {
        int score = 42;
    }

    @Before
    public void setUp() throws Exception {
        server = rule.server;
        GameSocket.pointAt(server);
        // One listener serves both event types and keeps only the key, ignoring the parameter.
        EventListener listener = (key, param) -> events.add(key);
        EventBus.getInstance().register(listener, EventType.CONNECTED);
        EventBus.getInstance().register(listener, EventType.QUERY_RESULT);
    }

    @After
    public void tearDown() throws Exception {
        // The second test turns SdkConfig off. Turning it back on here keeps later tests from
        // starting with it disabled.
        SdkConfig.getInstance().enabled = true;
    }

    @Test
    public void sendsARequestAndHandsItsResponseToTheCallback() throws Exception {
        ClientManager.getInstance().init();
        ClientManager.getInstance().connect();
        MainThread.await(() -> events.contains(EventType.CONNECTED), true);
        // the queries asked before the handshake are answered after it
        MainThread.await(() -> events.stream().filter(e -> e == EventType.QUERY_RESULT).count() == 4, false);

        // the app's start has made the session ready
        assertTrue(EventSender.getInstance().sendEvent("score", new Score(), results::add));
        // The response reaches the callback asynchronously, so the test waits for exactly one
        // result before reading it.
        MainThread.await(() -> results.size() == 1, false);
        assertEquals("score", results.get(0).name);
        assertEquals("{\"score\":42}", results.get(0).content);
    }

    @Test
    public void sendsNothingBeforeTheSessionIsReady() throws Exception {
        ClientManager.getInstance().connect();
        SdkConfig.getInstance().enabled = false;
        SessionManager.getInstance().start();
        // With the SDK turned off before start, the session is not ready, so the three-argument
        // call returns false, while the form with false as its last argument still returns true.
        assertFalse(EventSender.getInstance().sendEvent("score", new Score(), results::add));
        assertTrue(EventSender.getInstance().sendEvent("score", new Score(), results::add, false));
    }
}
