/*
 * Maps BillingBridge.Listener onto the game's callback names. Each default bridge method forwards
 * its arguments to the matching method declared here, so an implementer writes only those four.
 */
package payment;

import selsarex.BillingBridge;

public interface PaymentListener extends BillingBridge.Listener {
    void onPurchaseSucceeded(String orderInfo);
    void onPurchaseVerify(String data, String signature);
    void onSkuDetailsLoaded();
    void onBillingError(int responseCode);

    @Override
    default void onSkuDetailsReady() {
        onSkuDetailsLoaded();
    }

    @Override
    default void onSubscriptionPurchased(String json) {
        onPurchaseSucceeded(json);
    }

    @Override
    default void onInAppPurchased(String json, String signature) {
        onPurchaseVerify(json, signature);
    }

    @Override
    default void onPurchaseError(int responseCode) {
        onBillingError(responseCode);
    }
}
