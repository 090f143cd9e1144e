/*
 * Implements every SessionCallback method as a no-op: each void method has an empty body and each
 * boolean method answers false, whatever argument it gets.
 */
package session;

import com.appsflyer.StoreProduct;
import com.appsflyer.OwnedItem;
import com.appsflyer.DeliveredItem;

import java.util.List;

/** The delegate until one is set: it takes nothing, so SessionManager keeps each value pending for start(). */
public class DefaultSessionCallback implements SessionCallback
{
    /**
     * Init and error notices are dropped with nothing logged, so an error reported before a real
     * delegate is set is lost.
     */
    @Override
    public void onInit() { }
    @Override
    public void onError(String error) { }
    @Override
    public boolean applyFlag(boolean flag) { return false; }
    @Override
    public boolean applyUserId(String userId) { return false; }
    @Override
    public void onSessionStart(String params) { }
    @Override
    public void onRewardedVideoAdClosed(String params) { }
    @Override
    public void onSessionEnd(String params) { }
    @Override
    public void onLaunch(String params) { }
    @Override
    public void onInterstitialAdClicked(String params) { }
    @Override
    public void onResume(String params) { }
    @Override
    public void onPause(String params) { }
    @Override
    public void onTokenRefresh(String refreshToken) { }
    @Override
    public void onConversionData(String installData) { }
    @Override
    public void onAttribution(String conversionData) { }
    /**
     * The list is never read; null, empty and full lists all get false.
     */
    @Override
    public boolean trackEvents(List<StoreProduct> events) { return false; }
    @Override
    public boolean sendSessions(List<DeliveredItem> sessions) { return false; }
    @Override
    public boolean trackInstallEvents(List<StoreProduct> events) { return false; }
    @Override
    public boolean trackDeepLinks(List<OwnedItem> links) { return false; }
    /**
     * The setters below decline every string, null included, in the same way, so each value stays
     * with the caller.
     */
    @Override
    public boolean setCustomerUserId(String userID) { return false; }
    @Override
    public boolean checkDeviceId(String userID) { return false; }
    @Override
    public boolean setAppId(String appID) { return false; }
    @Override
    public boolean setAppKey(String appKey) { return false; }
    @Override
    public boolean setPackageName(String packageName) { return false; }
    @Override
    public boolean setCurrency(String currencyCode) { return false; }
}
