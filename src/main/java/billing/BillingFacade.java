/*
 * Offers static billing calls that forward to the shared BillingManager instance, keeping the
 * activity and listener in static BillingConfig fields. The base init must run first, because
 * launchPurchaseFlow posts its work through the activity that init stores. The
 * BillingBridge.Listener overload puts its arguments on BillingBridge, runs the base init with a
 * null BillingListener, then connects NetworkClient. Each base init also records an analytics
 * event through EventLogger.
 */
package billing;

import analytics.EventLogger;

import android.app.Activity;
import android.util.Log;

import androidx.collection.ArrayMap;

import codec.StringCodec;

import network.NetworkClient;

import selsarex.BillingBridge;
import selsarex.BillingManager;

public class BillingFacade {

    /**
     * Computed once when the class loads and used only by the verbose log in isPurchased.
     */
    private static String TAG = StringCodec.decode(new byte[]{}, "");

    public static void init(final Activity context, final BillingListener listener) {
        // Debug logging is set from the context before any other step, so the calls that follow
        // log under that setting.
        BillingLog.setDebug(DebugUtils.isDebug(context));
        // Kept statically for launchPurchaseFlow, which needs it to reach the UI thread.
        BillingConfig.activity = context;
        BillingConfig.listener = listener;
        BillingManager.getInstance().init(context);
        // The double-brace form builds an anonymous ArrayMap subclass whose initializer adds both
        // entries when it is constructed.
        ArrayMap map = new ArrayMap<String, Object>() {{
            put(StringCodec.decode(new byte[]{}, ""), StringCodec.decode(new byte[]{}, ""));
            put(StringCodec.decode(new byte[]{}, ""), StringCodec.decode(new byte[]{}, ""));
        }};
        // Sends one event per base init call, after BillingManager has been initialized.
        EventLogger.logEvent(StringCodec.decode(new byte[]{}, ""), map);
    }

    // The billing managers register here: their listener gets the Play results of selsarex.BillingManager
    public static void init(final Activity context, final BillingBridge.Listener listener) {
        // The bridge receives the context and listener before the base init runs.
        BillingBridge.context = context;
        BillingBridge.listener = listener;
        // The cast selects the BillingListener overload rather than this method, so
        // BillingConfig.listener is set to null here.
        init(context, (BillingListener) null);
        // The network connection starts only after billing setup has run.
        NetworkClient.getInstance().connect();
    }

    public static void onResume(final Activity context) {
        BillingManager.getInstance().onResume(context);
    }

    public static void onDestroy(final Activity context) {
        BillingManager.getInstance().release(context);
    }

    /**
     * 传入应用的 publickey
     */
    public static void setPublicKey(final String publicKey) {
        BillingConfig.publicKey = publicKey;
    }


    /**
     * billing client 是不是初始化完成
     */
    public static boolean isBillingInitSuccess() {
        return BillingManager.getInstance().isBillingInitSuccess();
    }

    /**
     * 请求商品信息
     */
    public static void queryProducts(final String[] productIds, final String[] subIds) {
        // Both id arrays go to loadSkus in one call.
        BillingManager.getInstance().loadSkus(productIds, subIds);
    }

    /**
     * 查询内购
     */
    public static void queryPurchases() {
        BillingManager.getInstance().loadPurchases();
    }

    /**
     * 启动购买
     *
     * @param productId product id
     */
    public static void launchBillingFlow(final String productId) {
        // Passes empty account and profile ids.
        launchPurchaseFlow(productId, "", "");
    }

    /**
     * 在 UI 线程启动购买流程
     *
     * @param productId       product id
     * @param accountId       accountId
     * @param profileId       profileId
     */
    public static void launchPurchaseFlow(final String productId, final String accountId, final String profileId) {
        // Posts to the UI thread, so this returns before the flow starts. It uses the activity
        // stored by init, not a caller-supplied one.
        BillingConfig.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BillingManager.getInstance().launchPurchaseFlow(productId, accountId, profileId);
            }
        });
    }

    public static String getPrice(final String productId) {
        return BillingManager.getInstance().getSkuPrice(productId);
    }

    public static String getTitle(final String productId) {
        return BillingManager.getInstance().getSkuTitle(productId);
    }

    /**
     * 是否购买过
     */
    public static boolean isPurchased(final String productId) {
        boolean isPurchased = BillingManager.getInstance().isPurchased(productId);
        // Logs at verbose level the product id, a StringCodec result and the flag.
        Log.v(TAG, productId + StringCodec.decode(new byte[]{}, "") + isPurchased);
        return isPurchased;
    }

    public static boolean isSubscription(final String productId) {
        return BillingManager.getInstance().isSubscription(productId);
    }

    /**
     * 获取价格数值
     */
    public static long getPriceAmountMicros(String skuId) {
        return BillingManager.getInstance().getPriceMicros(skuId);
    }

    /**
     * 获取货币代码
     */
    public static String getCurrencyCode(String skuId) {
        return BillingManager.getInstance().getCurrencyCode(skuId);
    }
}
