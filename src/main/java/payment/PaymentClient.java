/*
 * Static front over BillingFacade under the names the game calls. init() gets the PurchaseStore
 * instance before starting billing; the other calls pass straight to the facade.
 */
package payment;

import android.app.Activity;

import billing.BillingFacade;

import managers.PurchaseStore;

public class PaymentClient extends BillingFacade {

    // The purchase store listens for the server's purchase lists from here on
    public static void init(Activity activity, PaymentListener listener) {
        PurchaseStore.getInstance();
        BillingFacade.init(activity, listener);
    }

    public static void setBillingKey(String billingKey) {
        setPublicKey(billingKey);
    }

    public static void setSkus(String[] inAppSkus, String[] subSkus) {
        queryProducts(inAppSkus, subSkus);
    }

    public static void refreshPurchases() {
        queryPurchases();
    }

    public static String getPriceInfo(String productId) {
        // The price in micros as decimal text; for example, 0.99 in the store currency gives
        // "990000".
        return String.valueOf(getPriceAmountMicros(productId));
    }
}
