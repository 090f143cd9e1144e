package selsarex;

import android.content.Context;

// Where the billing manager hands its results: the context and the listener of the manager that registered
public class BillingBridge {
    public static Context context;
    public static Listener listener;

    public interface Listener {
        void onSkuDetailsReady();
        void onSubscriptionPurchased(String json);
        void onInAppPurchased(String json, String signature);
        void onPurchaseError(int responseCode);
    }
}
