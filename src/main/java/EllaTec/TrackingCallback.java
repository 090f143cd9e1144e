/*
 * Declares the 24 event callbacks that AbstractTrackingCallback maps onto sendEvent calls.
 * Payloads are Strings, one boolean, or Lists of com.appsflyer item types. Callbacks declared
 * boolean let the implementer report a result back to whoever raised the event.
 */
package EllaTec;

import com.appsflyer.OwnedItem;
import com.appsflyer.StoreProduct;
import com.appsflyer.DeliveredItem;

import java.util.List;

public interface TrackingCallback {

    void onTrackingStarted();

    void onConversionDataSuccess(String data);

    boolean onConversionDataFail(String error);

    /**
     * This is the only callback whose payload is a primitive boolean rather than a String or List.
     */
    boolean onConversionDataChanged(boolean running);

    void onAppOpenAttribution(String data);

    boolean onReferrerReceived(String referrer);

    void onDeepLinkReceived(String data);

    void onAppInstalled(String data);

    /**
     * StoreProduct lists feed both this and onAttributionListReceived, while the session and
     * app-open variants take DeliveredItem and OwnedItem lists.
     */
    boolean onInstallAttributionReceived(List<StoreProduct> data);

    boolean onSessionAttributionReceived(List<DeliveredItem> data);

    boolean onAttributionListReceived(List<StoreProduct> data);

    boolean onAppOpenCallbackReceived(List<OwnedItem> data);

    void onEventSent(String data);

    void onEventFailed(String data);

    boolean onCustomerUserIdSet(String data);

    boolean onPurchaseVerified(String result);

    boolean onPurchaseFailed(String error);

    void onAdRevenueReported(String data);

    void onInterstitialAdClicked(String data);

    void onRewardedVideoAdOpened(String data);

    void onRewardedVideoAdClosed(String data);

    void onInAppPurchaseValidated(String data);

    boolean onSubscriptionVerified(String data);

    boolean onSubscriptionFailed(String error);
}
