// Stand-in for Google Play Billing Library 3.x (com.android.billingclient.api.BillingClient). It connects at once,
// lists each SKU it is asked for, and answers unpaid: a purchase flow buys nothing and no purchase or history exists
// unless a test's own call adds one (addPurchase); the flow then hands that purchase back.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Purchases sit in static lists that every client shares, so they outlive the client that saw them
 * and carry over between tests unless consumed. Unlike Play, setup succeeds at once, every feature
 * counts as supported, and every SKU asked for is listed.
 */
public class BillingClient {

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    private static final List<Purchase> purchases = new ArrayList<>();
    private static final List<Purchase> history = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static synchronized void addPurchase(Purchase purchase) {
        purchases.add(purchase);
        history.add(purchase);
    }

    private static synchronized Purchase find(String sku, String token) {
        for (Purchase p : purchases) {
            if (p.getSku().equals(sku) || p.getPurchaseToken().equals(token)) return p;
        }
        return null;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public BillingResult isFeatureSupported(String feature) {
        return result(BillingResponseCode.OK);
    }

    // Answers later, on the main thread, as Play does
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> list = new ArrayList<>();
        for (String sku : params.skus) list.add(new SkuDetails(sku, params.type));
        new Handler(Looper.getMainLooper()).post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK), list));
    }

    /**
     * No purchase screen opens. The update listener is called synchronously, before this returns.
     * It gets USER_CANCELED unless addPurchase already stored a purchase of that SKU.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase p = find(params.skuDetails.getSku(), null);
        if (p == null) listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
        else listener.onPurchasesUpdated(result(BillingResponseCode.OK), Collections.singletonList(p));
        return result(BillingResponseCode.OK);
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        synchronized (BillingClient.class) {
            return new Purchase.PurchasesResult(result(BillingResponseCode.OK), new ArrayList<>(purchases));
        }
    }

    /**
     * Unlike querySkuDetailsAsync, the history comes back at once on the calling thread.
     */
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener responseListener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase p : history) records.add(new PurchaseHistoryRecord(p.getOriginalJson(), p.getSignature()));
        }
        responseListener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), records);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        Purchase p = find(null, params.purchaseToken);
        synchronized (BillingClient.class) {
            purchases.remove(p);
        }
        responseListener.onConsumeResponse(result(p == null ? BillingResponseCode.ITEM_NOT_OWNED : BillingResponseCode.OK),
                params.purchaseToken);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        Purchase p = find(null, params.purchaseToken);
        if (p != null) p.acknowledged = true;
        responseListener.onAcknowledgePurchaseResponse(result(p == null ? BillingResponseCode.ITEM_NOT_OWNED : BillingResponseCode.OK));
    }
}
