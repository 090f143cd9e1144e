/*
 * Drives BillingFacade through the listener it is initialised with. Each test lists products and
 * idles the main looper so the billing callbacks arrive, then launches a flow or queries purchases
 * and checks the strings the listener appended to calls. setUp builds a new activity and
 * initialises the facade again before every test, so calls starts empty each time.
 * SubscriptionTest reuses the purchase helper to build its owned subscription.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import selsarex.BillingBridge;

/**
 * The Play billing layer as the billing managers reach it: BillingFacade over selsarex.BillingManager and
 * BillingHelper. The billing singletons (the socket's URL balancer among them) keep their state for the rest of a
 * sandbox, so these tests get one of their own (a Config of their own gives it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "billing")
public class BillingFacadeTest {
    /**
     * Each callback adds one tagged string. In-app purchases record only the signature, so order
     * o1 shows up as "in-app signed o1", while subscriptions record their JSON.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingFacade.init(activity, new BillingBridge.Listener() {
            public void onSkuDetailsReady() { calls.add("ready"); }
            public void onSubscriptionPurchased(String json) { calls.add("subscription " + json); }
            public void onInAppPurchased(String json, String signature) { calls.add("in-app " + signature); }
            public void onPurchaseError(int responseCode) { calls.add("code " + responseCode); }
        });
    }

    /**
     * Builds a Purchase whose JSON carries productId, orderId and the token "t" plus orderId,
     * signed "signed " plus orderId; for ("gems", "o1") that gives token "to1" and signature
     * "signed o1". The values are spliced in unescaped, so they must hold no quotes or
     * backslashes.
     */
    public static Purchase purchase(String sku, String orderId) throws JSONException {
        return new Purchase("{\"productId\":\"" + sku + "\",\"orderId\":\"" + orderId + "\",\"purchaseToken\":\"t" + orderId + "\"}",
                "signed " + orderId);
    }

    // Both SKU types are hidden strings, blank here, so only an in-app list (no subscription list) comes back as ready
    @Test
    public void readyOnceTheSkusAreListed() {
        BillingFacade.queryProducts(new String[]{"stars"}, null);
        // The product answer is delivered through the main looper, so the test expects init to
        // read unsuccessful until the looper is idled.
        assertFalse(BillingFacade.isBillingInitSuccess());
        ShadowLooper.idleMainLooper();
        assertTrue(BillingFacade.isBillingInitSuccess());
        assertTrue(calls.contains("ready"));
        assertEquals("stars", BillingFacade.getTitle("stars"));
        assertEquals("0", BillingFacade.getPrice("stars"));
        // onDestroy clears the success flag, so isBillingInitSuccess reads false again afterwards.
        BillingFacade.onDestroy(activity);
        assertFalse(BillingFacade.isBillingInitSuccess());
    }

    @Test
    public void anUnpaidFlowBuysNothing() {
        BillingFacade.queryProducts(new String[]{"stars"}, null);
        ShadowLooper.idleMainLooper();
        // Drops the "ready" entry so the check below sees only the flow's callbacks: exactly one
        // USER_CANCELED error and nothing else.
        calls.clear();
        BillingFacade.launchBillingFlow("stars");
        assertEquals(List.of("code " + BillingClient.BillingResponseCode.USER_CANCELED), calls);
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(BillingFacade.isPurchased("stars"));
    }

    @Test
    public void aPaidPurchaseIsHandedOnWithItsSignatureAndAgainWhenPurchasesAreQueried() throws JSONException {
        // Adding the purchase before the flow makes the flow end as paid for "gems", so the
        // listener gets the in-app callback signed "signed o1".
        BillingClient.addPurchase(purchase("gems", "o1"));
        BillingFacade.queryProducts(new String[]{"gems"}, null);
        ShadowLooper.idleMainLooper();
        BillingFacade.launchBillingFlow("gems");
        assertTrue(calls.contains("in-app signed o1"));
        assertTrue(BillingFacade.isPurchased("gems"));
        calls.clear();
        // Querying purchases hands the owned purchase to the same callback again, so the cleared
        // list receives the same entry a second time.
        BillingFacade.queryPurchases();
        assertTrue(calls.contains("in-app signed o1"));
    }
}
