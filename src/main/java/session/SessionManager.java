/*
 * Forwards session, tracking and configuration calls to a replaceable SessionCallback delegate,
 * and keeps the arguments of calls the delegate rejects so they can be sent again. The one shared
 * instance is both the entry point and the callback. Each interface method forwards to the
 * delegate, and most boolean ones copy a rejected argument into the Pending record. start() checks
 * the SDK switch, loads the user profile, fires onInit, pushes the profile's flag and user id, and
 * then replays each non-null Pending slot through the same forwarding methods. With the switch
 * off, it clears ready and reports onError instead.
 */
package session;

import store.KeyValueStore;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.OwnedItem;
import com.appsflyer.StoreProduct;
import com.appsflyer.DeliveredItem;

import decoder.StringDecoder;
import profile.UserProfile;

import java.util.List;

public class SessionManager implements SessionCallback
{
    /**
     * Created eagerly; the private constructor makes this the only instance, so getInstance()
     * inside start() is this same object.
     */
    private static SessionManager INSTANCE  = new SessionManager();
    private final String TAG                = StringDecoder.decode(new byte[]{}, "");
    private final Pending    pending        = new Pending();
    /**
     * Receives every forwarded call until setDelegate replaces it; setDelegate stores whatever it
     * is given without checking it.
     */
    private SessionCallback delegate        = new DefaultSessionCallback();
    private boolean ready;

    public static SessionManager getInstance()
    {
        return INSTANCE;
    }

    private SessionManager()
    {

    }

    public void setDelegate(SessionCallback callback)
    {
        delegate = callback;
    }

    // True while the last start() ran with the switch on
    public boolean isReady()
    {
        return ready;
    }

    @Override
    public void onInit()
    {
        delegate.onInit();
    }

    @Override
    public void onError(String error)
    {
        delegate.onError(error);
    }

    @Override
    public boolean applyFlag(boolean flag)
    {
        // The flag is recorded whatever the delegate returns; start() reads its flag from
        // UserProfile, not from this slot.
        pending.flag = flag;
        return delegate.applyFlag(flag);
    }

    @Override
    public boolean applyUserId(String userId)
    {
        // Recorded unconditionally, as in applyFlag.
        pending.userId = userId;
        return delegate.applyUserId(userId);
    }

    @Override
    public void onSessionStart(String params)
    {
        delegate.onSessionStart(params);
    }

    @Override
    public void onRewardedVideoAdClosed(String params)
    {
        delegate.onRewardedVideoAdClosed(params);
    }

    @Override
    public void onSessionEnd(String params)
    {
        delegate.onSessionEnd(params);
    }

    @Override
    public void onLaunch(String params)
    {
        delegate.onLaunch(params);
    }

    @Override
    public void onInterstitialAdClicked(String params)
    {
        delegate.onInterstitialAdClicked(params);
    }

    @Override
    public void onResume(String params)
    {
        delegate.onResume(params);
    }

    @Override
    public void onPause(String params)
    {
        delegate.onPause(params);
    }

    @Override
    public void onTokenRefresh(String refreshToken)
    {
        delegate.onTokenRefresh(refreshToken);
    }

    @Override
    public void onConversionData(String installData)
    {
        delegate.onConversionData(installData);
    }

    @Override
    public void onAttribution(String conversionData)
    {
        delegate.onAttribution(conversionData);
    }

    @Override
    public boolean trackEvents(List<StoreProduct> events)
    {
        // When the delegate returns false, the list goes into its slot and replaces any earlier
        // list rather than merging with it. When it returns true, the slot is left as it was. For
        // example, rejected calls with list A and then list B leave only B for start() to replay.
        // The setters below follow the same pattern.
        if(!delegate.trackEvents(events)) pending.events = events;
        else return true;
        return false;
    }

    @Override
    public boolean sendSessions(List<DeliveredItem> sessions)
    {
        if(!delegate.sendSessions(sessions)) pending.pendingSessions = sessions;
        else return true;
        return false;
    }

    @Override
    public boolean trackInstallEvents(List<StoreProduct> events)
    {
        if(!delegate.trackInstallEvents(events)) pending.installEvents = events;
        else return true;
        return false;
    }

    @Override
    public boolean trackDeepLinks(List<OwnedItem> links)
    {
        if(!delegate.trackDeepLinks(links)) pending.deepLinks = links;
        else return true;
        return false;
    }

    @Override
    public boolean setCustomerUserId(String userID)
    {
        if(!delegate.setCustomerUserId(userID)) pending.customerUserId = userID;
        else return true;
        return false;
    }

    @Override
    public boolean checkDeviceId(String userID)
    {
        // This boolean method keeps nothing pending and returns the delegate's answer directly.
        if(!delegate.checkDeviceId(userID)) return false;
        else return true;
    }

    @Override
    public boolean setAppId(String appID)
    {
        if(!delegate.setAppId(appID)) pending.appId = appID;
        else return true;
        return false;
    }

    @Override
    public boolean setAppKey(String appKey)
    {
        if(!delegate.setAppKey(appKey)) pending.appKey = appKey;
        else return true;
        return false;
    }

    @Override
    public boolean setPackageName(String packageName)
    {
        if(!delegate.setPackageName(packageName)) pending.packageName = packageName;
        else return true;
        return false;
    }

    @Override
    public boolean setCurrency(String currencyCode)
    {
        if(!delegate.setCurrency(currencyCode)) pending.currency = currencyCode;
        else return true;
        return false;
    }

    // Values the delegate did not accept yet; replayed by start()
    public static class Pending
    {
        List<StoreProduct> events          = null;
        List<DeliveredItem> pendingSessions = null;
        List<StoreProduct> installEvents   = null;
        List<OwnedItem>    deepLinks       = null;
        String     customerUserId  = null;
        boolean    flag;
        String     userId;
        String     appId           = null;
        String     appKey          = null;
        String     packageName     = null;
        String     currency        = null;
    }

    public void start()
    {
        if (SdkConfig.getInstance().enabled)
        {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

            // This runs before the profile's getFlag and getUserId are read below.
            UserProfile.getInstance().load();
            SessionManager.getInstance().onInit();
            // Set before the replays, so isReady() already reports true while they run.
            ready = true;

            boolean flag = UserProfile.getInstance().getFlag();
            KeyValueStore.put(StringDecoder.decode(new byte[]{}, ""),
                    flag? StringDecoder.decode(new byte[]{}, ""):StringDecoder.decode(new byte[]{}, ""), true);
            applyFlag(flag);

            // TextUtils.isEmpty treats null and an empty string alike, so neither one triggers
            // applyUserId.
            if(!TextUtils.isEmpty(UserProfile.getInstance().getUserId())) applyUserId(UserProfile.getInstance().getUserId());

            // Each replay goes through the public method. A value the delegate rejects again is
            // written back into its slot. An accepted value is not cleared, so every later start()
            // with the switch on passes it again. The replay order is events, sessions, install
            // events, deep links, customer id, app id, app key, package name, currency.
            if(pending.events != null)
            {
                trackEvents(pending.events);
            }
            if(pending.pendingSessions != null)
            {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                sendSessions(pending.pendingSessions);
            }
            if(pending.installEvents != null)
            {
                trackInstallEvents(pending.installEvents);
            }
            if(pending.deepLinks != null)
            {
                trackDeepLinks(pending.deepLinks);
            }
            if(pending.customerUserId != null)
            {
                setCustomerUserId(pending.customerUserId);
            }
            if(pending.appId != null)
            {
                setAppId(pending.appId);
            }
            if(pending.appKey != null)
            {
                setAppKey(pending.appKey);
            }
            if(pending.packageName != null)
            {
                setPackageName(pending.packageName);
            }
            if(pending.currency  != null)
            {
                setCurrency(pending.currency);
            }
        }
        else
        {
            // Pending slots are left untouched here, so they wait for a later start() with the
            // switch on.
            ready = false;
            SessionManager.getInstance().onError(StringDecoder.decode(new byte[]{}, ""));
        }
    }
}
