/*
 * Robolectric tests of JewelHunterSdk calls that reach the server run by GameServerRule. The first
 * covers billing from product load to a verified and consumed purchase. The second covers purchase
 * records, order history, ad config and ad creation, whose answers reach the game's listener.
 * Before each test the sockets are pointed at that server, one SKU is offered, the Unity activity
 * is started and the listener's calls are recorded in game.
 */
package EllaTec;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import billing.BillingFacadeTest;
import client.ClientManager;
import event.EventBus;
import event.EventType;
import gameserver.GameServerRule;
import gameserver.MainThread;
import managers.RemoteConfigManager;
import network.GameSocket;

import com.android.billingclient.api.BillingClient;
import com.appsflyer.plugin.unity.v1903.BigBangUnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The engine's calls that reach the game's servers (the stand-in on 127.0.0.1): billing and the item data. The billing
 * singletons keep their state for the rest of a sandbox, so these tests get one of their own (a Config of their own).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "billing")
public class JewelHunterSdkServerTest {
    /**
     * Runs the server for each test; its fields record what billing and the sockets received.
     */
    @Rule
    public final GameServerRule rule = new GameServerRule();
    /** What the game's listener was told. */
    private final List<String> game = new CopyOnWriteArrayList<>();

    /** The servers' addresses (the setting the sockets read) pointed at the stand-in, a SKU on sale, the game started. */
    @Before
    public void start() {
        // Pointing at the server before the activity starts makes the connections opened during
        // setup reach it.
        GameSocket.pointAt(rule.server);
        rule.server.billing.products.add("topaz");
        // The remote config lists topaz as its only product, the same SKU the server sells.
        RemoteConfigManager.getInstance().config = OCYkZer_jewelhunter.PurchaseManagerTest.config(new String[]{"topaz"}, null);
        Robolectric.buildActivity(BigBangUnityPlayerActivity.class).setup();
        GameNotifier.getInstance().setListener(JewelHunterSdkTest.recording(game));
    }

    /**
     * Counts recorded calls by method name, so a test can wait for a given number of replies.
     */
    private long told(String call) {
        return game.stream().filter(told -> told.startsWith(call)).count();
    }

    /** The stored values share one hidden key: leave it a time, as the app's start reads it. */
    @After
    public void keepStoredTime() {
        dalrito.AppHelper.putAndCommitKey(RuntimeEnvironment.getApplication(), "", System.currentTimeMillis());
    }

    @Test
    public void billingIsReadyAndAPaidPurchaseIsVerifiedAndConsumed() throws Exception {
        // Waits until the bridge logs the loaded products; only after that is billing init
        // asserted as a success.
        MainThread.await(() -> ShadowLog.getLogsForTag("GameBridge").stream().anyMatch(l -> l.msg.startsWith("onInappProductsLoaded\t[com")), false);
        assertTrue(JewelHunterSdk.isBillingInitSuccess());
        List<Object> back = new ArrayList<>();
        // The callback form answers the script with the same true.
        JewelHunterSdk.isBillingInitSuccessCallback((Consumer<Object>) back::add);
        assertEquals(asList(true), back);

        // The purchase n7 sits in the billing client before the flow starts; the server's
        // purchases map then holds n7 until consumption removes it.
        BillingClient.addPurchase(BillingFacadeTest.purchase("topaz", "n7"));
        JewelHunterSdk.launchBillingFlow("topaz");
        MainThread.await(() -> rule.server.billing.purchases.containsKey("n7"), false);
        JewelHunterSdk.consumeBillingIapPurchase("n7");
        MainThread.await(() -> !rule.server.billing.purchases.containsKey("n7"), false);
    }

    @Test
    public void purchaseRecordsOrderHistoryAndTheAdRequestsReachTheGame() throws Exception {
        List<EventType> connected = new CopyOnWriteArrayList<>();
        EventBus.getInstance().register((key, param) -> connected.add(key), EventType.CONNECTED);
        ClientManager.getInstance().connect();
        // The item calls go through the client connection, so the test first waits for CONNECTED
        // on the event bus.
        MainThread.await(() -> !connected.isEmpty(), true);
        // The server's single item, id 7, comes back from both record queries with default values
        // in the other fields.
        rule.server.items.items.add(new JSONObject("{\"id\":7,\"status\":1}"));
        try {
            JewelHunterSdk.queryPurchaseRecords();
            // Each await counts onStringLogged calls, so it passes only once this call's reply has
            // arrived.
            MainThread.await(() -> told("onStringLogged") == 1, false);
            JewelHunterSdk.orderHistory("{\"page\":2}");
            MainThread.await(() -> told("onStringLogged") == 2, false);
            JewelHunterSdk.updateOrderState("{\"id\":7}");
            String adsKey = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{6, 89, 87, 84, 109, 81, 1, 69}, "");
            JewelHunterSdk.pMaxGetConfig(new JSONObject().put(adsKey, new org.json.JSONArray("[1,2]")).toString());
            MainThread.await(() -> told("onStringLogged") == 3, false);
            JewelHunterSdk.pMaxCreate(5, "placement", "unit-5");
            JewelHunterSdk.stuffCreate(6, "stuff");
            // Both creation calls answer through onStringEvent, so waiting for two covers both of
            // them.
            MainThread.await(() -> told("onStringEvent") == 2, false);
        } finally {
            // Recycling closes the client's socket, even when an await fails.
            ClientManager.getInstance().getClient().recycle();
        }
        String records = "onStringLogged [{\"id\":7,\"mWnxM9M_jewelhunter\":0,\"YCnCszd_jewelhunter\":0.0,\"SNIXPzi_jewelhunter\":\"\"}]";
        assertEquals(asList(records, records, "onStringLogged [{\"id\":7}]", "onStringEvent {\"status\":0,\"type\":\"\",\"mWnxM9M_jewelhunter\":5}",
                "onStringEvent {\"status\":0,\"type\":\"\",\"mWnxM9M_jewelhunter\":6}"), game);
        // The unit and stuff names must also have reached the server as socket text.
        assertTrue(rule.server.socketTexts.stream().anyMatch(text -> text.contains("unit-5")));
        assertTrue(rule.server.socketTexts.stream().anyMatch(text -> text.contains("stuff")));
    }
}
