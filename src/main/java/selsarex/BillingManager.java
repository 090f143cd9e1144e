/*
 * Singleton that connects a BillingHelper to the callbacks on BillingBridge.listener. init creates
 * the helper with this manager as its update listener, and release destroys it. Most getters pass
 * straight to the helper, so init must run first. loadSkus records the SKU sets, clears the
 * readiness flags and starts one async details query per kind; each successful reply sets its flag
 * back. Purchase updates are sent to the subscription or in-app callback depending on which set
 * holds the SKU.
 */
package selsarex;

import alneto.EventTracker;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArraySet;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class BillingManager implements BillingHelper.BillingUpdatesListener {

    /**
     * Tag for most log calls in this class, decoded once when the class loads.
     */
    private static String TAG = strings_jewelhunter.StringDecoder.decode(new byte[]{
        }, "");

    /**
     * Both flags start true, so isBillingInitSuccess can be true before loadSkus runs; loadSkus
     * clears a flag only for a non-null array.
     */
    private boolean inAppReady = true;
    private boolean subsReady = true;

    /**
     * ArraySet drops duplicate SKUs, and repeated loadSkus calls add to these sets rather than
     * replace them.
     */
    private Set<String> inAppSkus = new ArraySet<>();
    private Set<String> subSkus = new ArraySet<>();

    /**
     * Set by init and nulled by release; the plain getters below dereference it without a null
     * check.
     */
    private BillingHelper billing;

    public static BillingManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * INSTANCE is built the first time getInstance touches this holder, and JVM class
     * initialisation makes that happen once.
     */
    private static final class SingletonHolder {
        static final BillingManager INSTANCE = new BillingManager();
    }

    private BillingManager() {

    }

    /**
     * True only when a helper exists, it reports ready, and no details query started by loadSkus
     * is still waiting.
     */
    public boolean isBillingInitSuccess() {
        return billing != null && billing.isReady() && inAppReady && subsReady;
    }

    /**
     * Unlike the getters below, this returns false rather than dereferencing a null helper before
     * init or after release.
     */
    public boolean isSkuSupported(String sku) {
        return billing != null && billing.isSupported(sku);
    }

    public String getSkuPrice(String sku) {
        return  billing.getPrice(sku);
    }

    public String getSkuTitle(String sku) {
        return  billing.getTitle(sku);
    }

    public long getPriceMicros(String sku) {
        return  billing.getPriceAmountMicros(sku);
    }

    public String getSkuType(String sku) {
        return  billing.getType(sku);
    }

    public boolean isPurchased(String sku) {
        return billing.isOwned(sku);
    }

    public boolean isSubscription(String sku) {
        return billing.isSubscription(sku);
    }

    public String getCurrencyCode(String sku) {
        return billing.getPriceCurrencyCode(sku);
    }

    /**
     * The outcome arrives later, through onPurchaseUpdated or onPurchaseFailed.
     */
    public void launchPurchaseFlow(String sku, String accountId, String profileId) {
        billing.buy(sku, accountId, profileId);
    }

    public boolean verifyPurchase(String orderId, String purchaseToken, String productId) {
        return billing.checkPurchase(orderId, purchaseToken, productId);
    }

    /**
     * A null array leaves that kind's flag untouched, so loading only in-app SKUs can still reach
     * the ready state.
     */
    public void loadSkus(String[] inAppSkus, String[] subSkus) {
        Log.v(TAG, strings_jewelhunter.StringDecoder.decode(new byte[]{
                }, ""));
        if (inAppSkus != null) {
            this.inAppSkus.addAll(Arrays.asList(inAppSkus));
            inAppReady = false;
            querySkuDetails(strings_jewelhunter.StringDecoder.decode(new byte[]{
                    }, ""), inAppSkus);
        }
        if (subSkus != null) {
            this.subSkus.addAll(Arrays.asList(subSkus));
            subsReady = false;
            querySkuDetails(strings_jewelhunter.StringDecoder.decode(new byte[]{
                    }, ""), subSkus);
        }
    }

    private void querySkuDetails(final String skuType, String[] skusList) {

        // With no helper, or a connection code not above NO_RESPONSE, no query is made; the
        // cleared flag then stays false and onSkuDetailsReady is not fired.
        if(null != billing && billing.getConnectionResponseCode() > BillingHelper.NO_RESPONSE) {

            // Copies the fixed-size list from Arrays.asList into the ArrayList that the query
            // takes.
            ArrayList<String> skuList = new ArrayList<>(Arrays.asList(skusList));

            billing.querySkuDetailsAsync(skuType, skuList, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                    // On a non-OK reply this only logs the type, code and debug message, so this
                    // kind's flag stays false.
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {

                        Log.d(strings_jewelhunter.StringDecoder.decode(new byte[]{
                                }, ""), strings_jewelhunter.StringDecoder.decode(new byte[]{
                                }, "") + skuType + strings_jewelhunter.StringDecoder.decode(new byte[]{
                                }, "") + billingResult.getResponseCode() + strings_jewelhunter.StringDecoder.decode(new byte[]{
                                }, "") + billingResult.getDebugMessage());
                    }
                    else {
                        Log.d(strings_jewelhunter.StringDecoder.decode(new byte[]{
                                }, ""), strings_jewelhunter.StringDecoder.decode(new byte[]{
                                }, ""));
                        // Only the first decoded type sets inAppReady; any other type string sets
                        // subsReady.
                        if(TextUtils.equals(skuType, strings_jewelhunter.StringDecoder.decode(new byte[]{
                                }, ""))) {
                            inAppReady = true;
                        }
                        else {
                            subsReady = true;
                        }
                    }

                    // Notifies once both in-app and subscription details are loaded
                    if(inAppReady && subsReady) {
                        BillingBridge.listener.onSkuDetailsReady();
                    }
                }
            });
        }
    }

    /**
     * Nothing is loaded when setup finishes; loadSkus and loadPurchases have to be called
     * separately.
     */
    @Override
    public void onBillingClientSetupFinished() {

    }

    /**
     * Only logs the token and result code; no listener is told about the consumption.
     */
    @Override
    public void onConsumeFinished(String purchaseToken, int developerResultCode) {

        Log.d(TAG, strings_jewelhunter.StringDecoder.decode(new byte[]{
                }, "") + purchaseToken + strings_jewelhunter.StringDecoder.decode(new byte[]{
                }, "") + developerResultCode);
    }

    @Override
    public void onPurchaseUpdated(Purchase purchase) {

        Log.v(TAG, strings_jewelhunter.StringDecoder.decode(new byte[]{
                }, "") + purchase.getSku());

        DebugLog.d(TAG, strings_jewelhunter.StringDecoder.decode(new byte[]{
                }, "") + purchase.getOrderId());

        // A purchase with a null or empty SKU is logged as an error and dropped.
        if (TextUtils.isEmpty(purchase.getSku())) {
            Log.e(TAG, strings_jewelhunter.StringDecoder.decode(new byte[]{
                    }, ""));
            return;
        }

        // The subscription set is checked first, so a SKU that is in both sets is handled as a
        // subscription. Invalid purchases, and SKUs in neither set, are ignored without a log.
        if (billing.isPurchaseValid(purchase) && subSkus.contains(purchase.getSku())) {
            Log.v(TAG, strings_jewelhunter.StringDecoder.decode(new byte[]{
                    }, ""));
            EventTracker.logEvent(strings_jewelhunter.StringDecoder.decode(new byte[]{
                    }, ""), 1, true);
            // If parsing or the put throws, the stack trace is printed and the listener still
            // receives this initial value.
            String originalJson = "";
            try {
                JSONObject jsonObj = new JSONObject(purchase.getOriginalJson());
                // Adds the app's package name to the purchase JSON under a decoded key before
                // passing it on.
                jsonObj.put(strings_jewelhunter.StringDecoder.decode(new byte[]{
                        }, ""), BillingBridge.context.getPackageName());
                originalJson = jsonObj.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            BillingBridge.listener.onSubscriptionPurchased(originalJson);
        }
        else if (billing.isPurchaseValid(purchase) && inAppSkus.contains(purchase.getSku())) {
            Log.v(TAG, strings_jewelhunter.StringDecoder.decode(new byte[]{
                    }, ""));
            EventTracker.logEvent(strings_jewelhunter.StringDecoder.decode(new byte[]{
                    }, ""), 1, true);
            // In-app purchases pass on the unmodified JSON together with the signature, unlike the
            // subscription branch.
            BillingBridge.listener.onInAppPurchased(purchase.getOriginalJson(), purchase.getSignature());
        }
    }

    @Override
    public void onPurchaseFailed(int developerResultCode) {

        BillingBridge.listener.onPurchaseError(developerResultCode);
    }

    public void loadPurchases() {

        // Needs the code to equal OK, which is stricter than the check in querySkuDetails; it then
        // queries two decoded purchase types in turn.
        if(null != billing && billing.getConnectionResponseCode() == BillingClient.BillingResponseCode.OK) {
            billing.queryPurchases(strings_jewelhunter.StringDecoder.decode(new byte[]{
                    }, ""));
            billing.queryPurchases(strings_jewelhunter.StringDecoder.decode(new byte[]{
                    }, ""));
        }
    }

    /**
     * Must run before any getter; the helper receives this manager as its listener.
     */
    public void init(Activity activity) {

        billing = new BillingHelper(activity, this);
    }

    /**
     * After this, the null-checking methods return false and the plain getters need init again.
     */
    public void release(Activity activity) {

        if(null != billing) {
            billing.destroy();
            billing = null;
        }
    }

    public void onResume(Activity activity) {

    }
}
