package RalreRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import billing.BillingServerRule;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import event.EventBus;
import event.EventType;

import gameserver.MainThread;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import session.Session;

/**
 * The old-SDK billing path: the server's config, orders, verification and delivery, over the game socket. The billing
 * singletons (the socket's URL balancer among them) keep their state for the rest of a sandbox, so these tests get one
 * of their own (a Config of their own gives it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "billing")
public class StoreManagerTest {
    @Rule
    public final BillingServerRule rule = new BillingServerRule();
    private final StoreManager billing = StoreManager.getInstance();

    // Registering opens the game socket; the session's start asks the server for the products and restores purchases
    private void register(String... products) {
        rule.server.billing.products.addAll(Arrays.asList(products));
        billing.register(rule.activity);
    }

    private static long toGame(String event) {
        return ShadowLog.getLogsForTag("GameBridge").stream().filter(l -> l.msg.startsWith(event)).count();
    }

    // The purchase JSON also carries the order id under the key the manager reads it by (a hidden string)
    private static Purchase purchase(String sku, String orderId) throws JSONException {
        return new Purchase(new JSONObject().put("productId", sku).put("orderId", orderId).put("purchaseToken", "t" + orderId)
                .put(strings.StringDecoder.decode(new byte[]{}, ""), orderId).toString(), "signed " + orderId);
    }

    private List<String> purchasesSent(String orderId) {
        return rule.server.socketTexts.stream().filter(t -> t.contains("purchaseData") && t.contains(orderId)).collect(Collectors.toList());
    }

    @Test
    public void theServersProductsReachTheGameAndBillingIsReady() throws InterruptedException {
        register("ruby");
        MainThread.await(() -> toGame("setProducts") > 0, false);
        assertTrue(billing.isBillingInitSuccess());
    }

    @Test
    public void aPaidPurchaseIsVerifiedDeliveredAndConsumed() throws Exception {
        BillingClient.addPurchase(purchase("crown", "p1"));
        register("crown");
        MainThread.await(() -> toGame("deliverItems") == 1, false);
        long order = Collections.max(rule.server.billing.orders.keySet());
        billing.consumeBillingIapPurchase("" + order);
        MainThread.await(() -> rule.server.billing.consumed.contains(order), false);
    }

    @Test
    public void aRefusedPurchaseIsKeptAndSentAgainWhenTheSessionStartsAgain() throws Exception {
        rule.server.billing.refusal = "busy";
        BillingClient.addPurchase(purchase("gold", "p2"));
        register("gold");
        MainThread.await(() -> ShadowLog.getLogs().stream().anyMatch(l -> "busy".equals(l.msg)), false);
        rule.server.billing.refusal = null;

        EventBus.getInstance().post(EventType.SESSION_STATE, Session.State.READY);
        MainThread.await(() -> purchasesSent("p2").size() >= 3, false);
        // sent first, restored from Play, then retried from the kept purchases: each time as the purchase JSON
        for (String text : purchasesSent("p2")) {
            JSONObject request = new JSONObject(new JSONObject(text).getString("body"));
            assertEquals("p2", new JSONObject(request.getJSONObject("purchase").getString("purchaseData")).getString("orderId"));
        }
        MainThread.await(() -> toGame("deliverItems") == 1, false);
    }
}
