/*
 * The tests steer the scheduler through its buses: resume posts AppEvent.F1KOvLs_jewelhunter,
 * connection states come back on AppEvent.sDv4gUZ_jewelhunter, and simulated time on the main
 * looper decides when a retry fires. The count of DlkiuxY_jewelhunter states grows by one per
 * attempt; pointAtNoServer makes every attempt fail until the addresses point at the rule's server
 * again. setUp and tearDown set and restore the foreground flag and application context.
 */
package velroNia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.appsflyer.ApplicationHolder;
import com.appsflyer.DebugLogger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import DorriTix.AnalyticsAgent;
import event.EventBus;
import event.EventType;
import gameserver.GameServer;
import gameserver.GameServerRule;
import gameserver.MainThread;
import network.GameSocket;
import sFv3aoc_jewelhunter.AppEvent;
import velroNia.GameConnection.State;

/** The reconnect scheduler as the program drives it: resume checks and the old socket's states on the sFv3aoc bus. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerTest {
    @Rule
    public final GameServerRule rule = new GameServerRule();
    /**
     * The bus listener adds states while MainThread.await conditions read them.
     */
    private final List<State> states = new CopyOnWriteArrayList<>();
    private final ConnectionManager scheduler = ConnectionManager.getInstance();

    @Before
    public void setUp() throws Exception {
        // The network helpers look the connectivity service up by a hidden name: this context answers with it.
        ApplicationHolder.init(garriNex.DeviceJobsTest.answering(Context.CONNECTIVITY_SERVICE));
        ApplicationHolder.isForeground = true;
        EventBus.getInstance().post(EventType.CONNECTION_CLOSED, null); // a socket left by an earlier test is gone
        scheduler.init();
        sFv3aoc_jewelhunter.AppEventBus.get().register(
                (event, arg) -> states.add((State) arg), AppEvent.sDv4gUZ_jewelhunter);
    }

    @After
    public void tearDown() {
        ApplicationHolder.isForeground = false;
        ApplicationHolder.init(RuntimeEnvironment.getApplication());
    }

    private void resume() {
        sFv3aoc_jewelhunter.AppEventBus.get().post(AppEvent.F1KOvLs_jewelhunter, null);
    }

    private long count(State state) {
        return states.stream().filter(s -> s == state).count();
    }

    /**
     * Starts a second server only to get its address and stops it, so connecting there fails.
     */
    private void pointAtNoServer() throws Exception {
        GameServer gone = new GameServer().start();
        GameSocket.pointAt(gone);
        gone.stop();
    }

    // Waits for the attempt under way to fail
    private void failed(long failures) throws Exception {
        MainThread.await(() -> count(State.nyC3k2e_jewelhunter) == failures, false);
    }

    private static void later(int seconds) {
        // Moves the main looper's clock on, running any retry scheduled within that many seconds.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    @Test
    public void connectsOnResumeRetriesWithBackoffAndResetsOnceConnected() throws Exception {
        pointAtNoServer();
        AnalyticsAgent.setServerDebug(true);
        resume();
        failed(1);
        assertFalse("a failure turns the server debug off", DebugLogger.getDebug());
        int attempts = 1;
        // The delay doubles from 1 s up to a cap of 60 s; each round checks no attempt one second
        // early and one exactly on time, for example nothing at 7 s and an attempt at 8 s after
        // the fourth failure.
        for (int backoff : new int[]{1, 2, 4, 8, 16, 32, 60, 60}) {
            later(backoff - 1);
            assertEquals(attempts, count(State.DlkiuxY_jewelhunter));
            later(1);
            assertEquals("retried after " + backoff + " s", ++attempts, count(State.DlkiuxY_jewelhunter));
            failed(attempts);
        }

        // The next retry is due 60 s after the last failure and now reaches the running server.
        GameSocket.pointAt(rule.server);
        later(60);
        MainThread.await(() -> states.contains(State.M5TOO9S_jewelhunter), false);
        assertTrue(GameConnection.getInstance().isConnectedOrConnecting());
        resume();
        // The successful attempt is the only new one; a resume while connected starts none.
        assertEquals("no new attempt while connected", attempts + 1, count(State.DlkiuxY_jewelhunter));

        rule.server.stop();
        failed(attempts + 1);
        later(1);
        // A success resets the backoff, so this failure's retry comes after 1 s, not 60 s.
        assertEquals("the backoff starts again at 1 s", attempts + 2, count(State.DlkiuxY_jewelhunter));
        failed(attempts + 2);
    }

    @Test
    public void pauseForHoldsAttemptsUntilItEnds() throws Exception {
        pointAtNoServer();
        resume();
        failed(1);
        // The 1 s retry pending from the failure does not fire during the 30 s hold.
        scheduler.pauseFor(30);
        later(29);
        assertEquals(1, count(State.DlkiuxY_jewelhunter));
        resume();
        assertEquals("no attempt while paused", 1, count(State.DlkiuxY_jewelhunter));
        later(1);
        // The held attempt runs when the pause ends at 30 s.
        assertEquals(2, count(State.DlkiuxY_jewelhunter));
        failed(2);
    }

    @Test
    public void noAttemptInTheBackground() throws Exception {
        pointAtNoServer();
        resume();
        failed(1);
        ApplicationHolder.isForeground = false;
        // A minute covers any backoff, yet in the background no retry runs and resume starts none.
        later(60);
        resume();
        assertEquals(1, count(State.DlkiuxY_jewelhunter));
    }
}
