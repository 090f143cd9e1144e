package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import gameserver.MainThread;

import googlebilling.GoogleBilling;

import java.util.Collections;
import java.util.List;

import managers.PurchaseStore;
import managers.RemoteConfigManager;

import model.PurchaseData;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import payment.PaymentClient;

/**
 * Subscriptions on both billing paths. Both SKU types are hidden strings, blank here, so once subscriptions are listed
 * Play billing never reports ready again in that process: these tests get a sandbox of their own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "selsarex")
public class SubscriptionTest {
    @Rule
    public final BillingServerRule rule = new BillingServerRule();

    private long sent(String what) {
        return rule.server.socketTexts.stream().filter(t -> t.contains(what)).count();
    }

    @Test
    public void aSubscriptionFlowMakesAServerOrderAndTheOwnedSubscriptionIsReported() throws Exception {
        rule.server.billing.subscriptions.add("pass");
        RalreRen.StoreManager billing = RalreRen.StoreManager.getInstance();
        billing.register(rule.activity);
        MainThread.await(() -> "0".equals(GoogleBilling.getPrice("pass")), false);
        billing.launchBillingFlow("pass");
        MainThread.await(() -> ShadowToast.getLatestToast() != null, false);
        assertEquals(Collections.singletonList("pass"), List.copyOf(rule.server.billing.orders.values()));

        BillingClient.addPurchase(BillingFacadeTest.purchase("pass", "s1"));
        billing.launchBillingFlow("pass");
        // the owned subscription goes to the server as order info, with the package name added
        MainThread.await(() -> rule.server.socketTexts.stream().anyMatch(t -> t.contains("{\\\"order\\\"") && t.contains("s1")
                && t.contains(rule.activity.getPackageName())), false);
        assertEquals(0, ShadowLog.getLogsForTag("GameBridge").stream().filter(l -> l.msg.startsWith("deliverItems")).count());
    }

    @Test
    public void aSubscriptionPastItsExpiryIsReportedToTheServerAgain() throws Exception {
        PurchaseData.Item item = new PurchaseData.Item();
        item.id = "club";
        item.orderId = "s2";
        item.expireTime = System.currentTimeMillis() / 1000 - 60;
        PurchaseStore.getInstance().purchaseData = new PurchaseData();
        PurchaseStore.getInstance().purchaseData.items = Collections.singletonList(item);
        RemoteConfigManager.getInstance().config = OCYkZer_jewelhunter.PurchaseManagerTest.config(null, new String[]{"club"});
        // the manager reads the product id under a hidden key: the same call gives it here
        String productIdKey = encoding.StringDecoder.decode(new byte[]{72, 70, 93, 80, 68, 80, 76, 125, 86}, "");
        BillingClient.addPurchase(new Purchase(new JSONObject().put("productId", "club").put(productIdKey, "club")
                .put("orderId", "s2").put("purchaseToken", "ts2").toString(), "signed s2"));

        OCYkZer_jewelhunter.PurchaseManager billing = OCYkZer_jewelhunter.PurchaseManager.getInstance();
        billing.register(rule.activity);
        MainThread.await(() -> sent("purchaseToken") > 0, false);

        // still valid: kept, not reported again (a consume request marks how far the socket's messages came)
        item.expireTime = System.currentTimeMillis() / 1000 + 3600;
        billing.consumeBillingIapPurchase("mark1");
        MainThread.await(() -> sent("mark1") == 1, false);
        long reports = sent("purchaseToken");
        PaymentClient.refreshPurchases();
        billing.consumeBillingIapPurchase("mark2");
        MainThread.await(() -> sent("mark2") == 1, false);
        assertEquals(reports, sent("purchaseToken"));
    }
}
