/*
 * Declares what SessionManager forwards to its delegate: each void method is a one-way notice with
 * a string payload, and each boolean method also reports whether the value was accepted.
 */
package session;

import com.appsflyer.StoreProduct;
import com.appsflyer.OwnedItem;
import com.appsflyer.DeliveredItem;

import java.util.List;

/** What SessionManager hands on; a boolean method answers whether the value was taken (false keeps it pending). */
public interface SessionCallback
{
    void onInit();

    void onError(String error);

    /**
     * Unlike the void notices, methods with a boolean result can decline, and a decline keeps the
     * value with the caller for a later attempt.
     */
    boolean applyFlag(boolean flag);

    boolean applyUserId(String userId);

    void onSessionStart(String params);

    void onRewardedVideoAdClosed(String params);

    void onSessionEnd(String params);

    void onLaunch(String params);

    void onInterstitialAdClicked(String params);

    void onResume(String params);

    void onPause(String params);

    void onTokenRefresh(String refreshToken);

    void onConversionData(String installData);

    void onAttribution(String conversionData);

    /**
     * The list methods take whole batches, so one answer covers every item in the list.
     */
    boolean trackEvents(List<StoreProduct> events);

    boolean sendSessions(List<DeliveredItem> sessions);

    boolean trackInstallEvents(List<StoreProduct> events);

    boolean trackDeepLinks(List<OwnedItem> links);

    boolean setCustomerUserId(String userID);

    boolean checkDeviceId(String userID);

    boolean setAppId(String appID);

    boolean setAppKey(String appKey);

    boolean setPackageName(String packageName);

    boolean setCurrency(String currencyCode);
}
