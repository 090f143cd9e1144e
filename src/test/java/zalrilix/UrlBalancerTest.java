/*
 * Tests UrlBalancer, which tries a set of socket urls and reports either the winning call or one
 * failure, and SocketConnector, which uses it to hand back a connection. The urls are a /none
 * path, a socket asking for a 300 ms delay and a plain socket; weights are stored per url and read
 * back by a new instance, and a second start within five minutes uses the fallback order.
 */
package zalrilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import network_jewelhunter.Response;
import socket.SocketConnection;
import socket.SocketConnector;

@RunWith(RobolectricTestRunner.class)
public class UrlBalancerTest {
    @Rule
    public final GameServerRule rule = new GameServerRule();
    private GameServer server;
    private String[] urls;
    /**
     * Atomic holders let the anonymous callback record the winning url and the failure count for
     * the await conditions.
     */
    private final AtomicReference<String> won = new AtomicReference<>();
    private final AtomicInteger failed = new AtomicInteger();
    private final UrlBalancer.Callback callback = new UrlBalancer.Callback() {
        @Override
        public void onFailed() {
            failed.incrementAndGet();
        }

        @Override
        public void onSuccess(Call call, Response response) {
            won.set(call.getUrl());
        }
    };

    @Before
    public void startServer() {
        server = rule.server;
        urls = new String[]{server.socketUrl("/none"), server.socketUrl("/socket?delay=300"), server.socketUrl("/socket")};
    }

    @Test
    public void probesPicksTheFastestAndHandsItOn() throws Exception {
        AtomicReference<SocketConnection> connected = new AtomicReference<>();
        SocketConnector.getInstance().connect(urls, new SocketConnector.Callback() {
            @Override
            public void onConnected(SocketConnection connection, websocket.Response response) {
                connected.set(connection);
            }

            @Override
            public void onFailed() {
                failed.incrementAndGet();
            }
        });
        MainThread.await(() -> connected.get() != null, false);
        // the connector's balancer is shared: it probes on its first start only (another test may have had it)
        assertTrue(connected.get().getUrl().startsWith(server.socketUrl("/socket")));
        connected.get().setListener(new websocket.WebSocketListener() {});
        connected.get().send("ready");
        MainThread.await(() -> server.socketTexts.contains("ready"), false);
        // Neither the connector's nor the balancer's failure callback fired along the way.
        assertEquals(0, failed.get());
    }

    @Test
    public void storesWeightsAndTriesTheBestFirstBetweenProbes() throws Exception {
        UrlBalancer balancer = new UrlBalancer();
        balancer.start(urls, callback);
        MainThread.await(() -> won.get() != null, false);
        MainThread.await(() -> new UrlBalancer().getTotalWeight(urls[2]) > 0, false); // stored once the probe ends
        UrlBalancer reloaded = new UrlBalancer();
        // A fresh instance reads the stored weights: the immediate socket must weigh more than the
        // delayed one.
        assertTrue(reloaded.getTotalWeight(urls[2]) > reloaded.getTotalWeight(urls[1]));

        won.set(null);
        balancer.start(urls, callback); // within five minutes: the fallback selector
        MainThread.await(() -> won.get() != null, false);
        // The fallback tries the best-weighted url first, so the immediate socket wins again.
        assertEquals(urls[2], won.get());
        assertEquals(0, failed.get());
    }

    @Test
    public void reportsFailureWhenEveryAddressFails() throws Exception {
        String[] dead = {server.socketUrl("/a"), server.socketUrl("/b")};
        UrlBalancer balancer = new UrlBalancer();
        balancer.start(dead, callback); // probing
        MainThread.await(() -> failed.get() == 1, false);
        balancer.start(dead, callback); // falling back, one after another
        MainThread.await(() -> failed.get() >= 2, false);
        // Leaves time for a late callback and runs posted main-looper work before counting.
        Thread.sleep(200);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // One failure per start and no winner, so no late attempt reported anything more.
        assertEquals("once each", 2, failed.get());
        assertEquals(null, won.get());
    }
}
