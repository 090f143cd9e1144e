package OCYkZer_jewelhunter;

import static org.junit.Assert.assertTrue;

import billing.BillingFacade;
import billing.BillingFacadeTest;
import billing.BillingServerRule;

import com.android.billingclient.api.BillingClient;

import gameserver.MainThread;

import java.util.ArrayList;

import managers.RemoteConfigManager;

import model.GameConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The new-SDK billing path: SKUs from the remote config, purchases verified by the server and synced to the game. The
 * billing singletons (the socket's URL balancer among them) keep their state for the rest of a sandbox, so these tests
 * get one of their own (a Config of their own gives it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "billing")
public class PurchaseManagerTest {
    @Rule
    public final BillingServerRule rule = new BillingServerRule();
    private final PurchaseManager billing = PurchaseManager.getInstance();

    public static GameConfig.ConfigData config(String[] inApp, String[] subscriptions) {
        GameConfig.ConfigData config = new GameConfig.ConfigData();
        config.billing = new GameConfig.Billing();
        config.billing.products = new GameConfig.ProductConfig();
        config.billing.products.inappSkus = skus(inApp);
        config.billing.products.subscriptionSkus = skus(subscriptions);
        return config;
    }

    private static ArrayList<GameConfig.Sku> skus(String[] ids) {
        if (ids == null) return null;
        ArrayList<GameConfig.Sku> skus = new ArrayList<>();
        for (String id : ids) {
            GameConfig.Sku sku = new GameConfig.Sku();
            sku.skuId = id;
            skus.add(sku);
        }
        return skus;
    }

    static boolean toGame(String event, String list) {
        return ShadowLog.getLogsForTag("GameBridge").stream().anyMatch(l -> l.msg.startsWith(event + "\t" + list));
    }

    // Registering opens the game socket; once it is up the SKUs of the remote config are listed
    private void register(String sku) throws InterruptedException {
        rule.server.billing.products.add(sku);
        RemoteConfigManager.getInstance().config = config(new String[]{sku}, null);
        billing.register(rule.activity);
        MainThread.await(() -> toGame("onInappProductsLoaded", "[com"), false);
    }

    @Test
    public void theConfiguredSkusReachTheGameAndBillingIsReady() throws InterruptedException {
        register("opal");
        assertTrue(billing.isBillingInitSuccess());
    }

    // Play billing takes every SKU for a subscription here (both SKU types are blank hidden strings), so the game gets
    // the verified purchase among the active subscriptions
    @Test
    public void aPaidPurchaseIsVerifiedHandedToTheGameAndConsumed() throws Exception {
        register("topaz");
        BillingClient.addPurchase(BillingFacadeTest.purchase("topaz", "n1"));
        BillingFacade.launchBillingFlow("topaz");
        MainThread.await(() -> toGame("onActiveSubscriptions", "[com"), false);
        assertTrue(rule.server.billing.purchases.containsKey("n1"));
        billing.consumeBillingIapPurchase("n1");
        MainThread.await(() -> !rule.server.billing.purchases.containsKey("n1"), false);
    }
}
