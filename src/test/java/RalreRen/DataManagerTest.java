/*
 * Drives DataManager against the GameServerRule server over a real client connection and checks
 * the JSON text it hands to the game. Before each test, the game's listener is swapped for one
 * that records status strings and logged strings, the socket is pointed at the server, and the
 * test waits for the CONNECTED event. Afterwards the stored time is rewritten and the client
 * recycled. Replies come asynchronously, so each check first waits on MainThread.await for the
 * expected count of answers.
 */
package RalreRen;

import static org.junit.Assert.assertEquals;

import client.ClientManager;
import event.EventBus;
import event.EventType;
import gameserver.GameServer;
import gameserver.GameServerRule;
import gameserver.MainThread;
import network.GameSocket;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    @Rule
    public final GameServerRule rule = new GameServerRule();
    private final List<String> logged = new CopyOnWriteArrayList<>();
    private final List<String> statuses = new CopyOnWriteArrayList<>();
    private final DataManager data = DataManager.getInstance();
    private GameServer server;

    /** The game's listener, as the activity hands it over, and a session with the game server stand-in. */
    @Before
    public void connect() throws Exception {
        server = rule.server;
        EllaTec.GameNotifier.getInstance().setListener(new EllaTec.ErrorLogListener() {
            @Override
            public boolean onStringEvent(String status) {
                // Returning add's result, which is true for this list, gives the game an answer of
                // true for every status.
                return statuses.add(status);
            }

            @Override
            public void onStringLogged(String s) {
                logged.add(s);
            }
        });
        List<EventType> connected = new CopyOnWriteArrayList<>();
        // Registering for CONNECTED before connecting means the event cannot fire before anyone
        // listens for it.
        EventBus.getInstance().register((key, param) -> connected.add(key), EventType.CONNECTED);
        GameSocket.pointAt(server);
        ClientManager.getInstance().connect();
        MainThread.await(() -> !connected.isEmpty(), true);
    }

    /** The stored values share one hidden key: leave it a time, as the app's start reads it; the socket to others. */
    @After
    public void keepStoredTimeAndLeaveTheSocket() {
        dalrito.AppHelper.putAndCommitKey(RuntimeEnvironment.getApplication(), "", System.currentTimeMillis());
        ClientManager.getInstance().getClient().recycle();
    }

    @Test
    public void itemsFromTheServerReachTheGameAsItReadsThem() throws Exception {
        // The first entry carries every field, including two nested objects; the second has only
        // id, a nested id and type, and status.
        server.items.items.add(new JSONObject("{\"id\":7,\"ajNDoKn_jewelhunter\":{\"id\":3,\"type\":1},\"YCnCszd_jewelhunter\":2.5,"
                + "\"jyCsgwN_jewelhunter\":\"gem\",\"status\":3,\"ixzBYpg_jewelhunter\":{\"dlgln1y_jewelhunter\":\"Red\"},"
                + "\"W3iYG1s_jewelhunter\":\"w\",\"crm5BM9_jewelhunter\":\"c\"}"));
        server.items.items.add(new JSONObject("{\"id\":8,\"ajNDoKn_jewelhunter\":{\"id\":4,\"type\":5},\"status\":1}"));

        data.requestItemList();
        MainThread.await(() -> logged.size() == 1, false);
        // In the list reply, the first nested object's id becomes a top-level field, and a name is
        // lifted out of the second nested object. The number defaults to 0.0 and one text field
        // defaults to "" when absent. Type appears, as "", only for the first item, and status is
        // not passed on.
        assertEquals("[{\"id\":7,\"mWnxM9M_jewelhunter\":3,\"type\":\"\",\"YCnCszd_jewelhunter\":2.5,\"jyCsgwN_jewelhunter\":\"gem\","
                + "\"SNIXPzi_jewelhunter\":\"\",\"dlgln1y_jewelhunter\":\"Red\"},"
                + "{\"id\":8,\"mWnxM9M_jewelhunter\":4,\"YCnCszd_jewelhunter\":0.0,\"SNIXPzi_jewelhunter\":\"\"}]", logged.get(0));

        data.requestItems(Collections.singletonList(1));
        MainThread.await(() -> logged.size() == 2, false);
        // The second request gives only the ids plus the two remaining text fields under new
        // names. Item 8 has neither field, so it is its bare id.
        assertEquals("[{\"id\":7,\"POshCsl_jewelhunter\":\"w\",\"h5WH5rn_jewelhunter\":\"c\"},{\"id\":8}]", logged.get(1));
    }

    @Test
    public void aRequestsStatusReachesTheGameWithTheServersMessageWhenRefused() throws Exception {
        data.requestWithParams(5, Collections.singletonMap("k", "v"));
        MainThread.await(() -> statuses.size() == 1, false);
        // The refusal is set only after the first status has arrived, so only the later requests
        // are refused.
        server.items.refusal = "busy";
        data.requestWithParam(6, "v");
        data.requestItemList();
        MainThread.await(() -> statuses.size() == 2, false);

        // A normal answer reports status 0 with the request number. A refused one reports status 1
        // and adds the server's refusal text. The refused item-list request logs nothing.
        assertEquals("{\"status\":0,\"type\":\"\",\"mWnxM9M_jewelhunter\":5}", statuses.get(0));
        assertEquals("{\"status\":1,\"type\":\"\",\"mWnxM9M_jewelhunter\":6,\"wq7yhLw_jewelhunter\":\"busy\"}", statuses.get(1));
        assertEquals(Collections.emptyList(), logged);
    }

    @Test
    public void queryAnswersReachTheTrackingConfigAndAPushedItemTheGame() throws Exception {
        server.queries.put("", new JSONObject("{\"enabled\":true,\"percent\":30}"));
        ClientManager.getInstance().connect(); // each connect asks the server's queries
        // The percent becomes 30 only once this connect has fetched the query answer put on the
        // server, hence the wait.
        MainThread.await(() -> tracking.TrackingConfigManager.getInstance().getPercent() == 30f, false);

        // A pushed item goes through processItem with no request. The check follows without a
        // wait, and the item is converted like a list entry.
        data.processItem("{\"id\":9,\"ajNDoKn_jewelhunter\":{\"id\":2,\"type\":2},\"status\":4}");
        assertEquals("{\"id\":9,\"mWnxM9M_jewelhunter\":2,\"type\":\"\",\"YCnCszd_jewelhunter\":0.0,\"SNIXPzi_jewelhunter\":\"\"}", logged.get(0));
    }
}
