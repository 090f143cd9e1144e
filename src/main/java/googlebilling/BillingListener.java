/*
 * Each BillingBridge.Listener callback forwards by default to one of four shorter methods, so
 * implementers write only those.
 */
package googlebilling;

import selsarex.BillingBridge;

public interface BillingListener extends BillingBridge.Listener {
    void onProductsLoaded();
    void onError(int responseCode);
    void onPurchaseOwned(String json);
    void onPurchased(String data, String signature);

    @Override
    default void onSkuDetailsReady() {
        onProductsLoaded();
    }

    /**
     * A subscription arrives as onPurchaseOwned with its JSON only; in-app purchases keep the
     * signature.
     */
    @Override
    default void onSubscriptionPurchased(String json) {
        onPurchaseOwned(json);
    }

    @Override
    default void onInAppPurchased(String json, String signature) {
        onPurchased(json, signature);
    }

    @Override
    default void onPurchaseError(int responseCode) {
        onError(responseCode);
    }
}
