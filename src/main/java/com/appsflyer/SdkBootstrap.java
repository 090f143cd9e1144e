package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.chartboost.sdk.Chartboost;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.UnityAds;

import java.util.HashMap;
import java.util.Map;

import tracking.EventTracker;

/**
 * SDK bootstrap layer - initializes the monetization platform
 *
 * Architecture:
 * - Initializes AppLovin MAX mediation
 * - Passes the configured keys to the key providers
 * - Reports the versions of the integrated SDKs as events
 * - Provides the AppLovin mediation debugger
 *
 * Reported SDKs:
 * - AppLovin, ironSource, Unity Ads, AdColony, Fyber, Tapjoy, Chartboost, InMobi, Pangle (TTAdSdk)
 */
public class SdkBootstrap {

    private static String TAG = "";

    // Initialize tag from encoded string
    static {
        byte[] d = new byte[]{};
        TAG = StringDecoder.decode(d, "");
    }

    // Configuration storage
    private static Map<String, String> configParams = null;

    // Retry mechanism for AppLovin user ID
    private static int retryCount = 0;

    /**
     * Initialize SDK with parameters (simplified variant)
     *
     * @param app Application context
     * @param params Configuration parameters map
     */
    public static void initWithParams(Application app, Map<String, String> params) {
        configParams = params;

        String bannerUnitId = params.get(StringDecoder.decode(new byte[]{}, ""));
        String interstitialUnitId = params.get(StringDecoder.decode(new byte[]{}, ""));
        String rewardedUnitId = params.get(StringDecoder.decode(new byte[]{}, ""));

        initWithParams(app, bannerUnitId, interstitialUnitId, rewardedUnitId, null, null);
    }

    /**
     * Initialize SDK with parameters, optionally preferring the custom keys
     *
     * @param app Application context
     * @param params Configuration parameters
     * @param isInit true to use the custom keys when any of them is set
     */
    public static void init(Application app, Map<String, String> params, boolean isInit) {
        configParams = params;

        // Extract default keys
        String bannerUnitId = params.get(StringDecoder.decode(new byte[]{}, ""));
        String interstitialUnitId = params.get(StringDecoder.decode(new byte[]{}, ""));
        String rewardedUnitId = params.get(StringDecoder.decode(new byte[]{}, ""));

        if (isInit && hasCustomKeys(params)) {
            // Use custom keys if available
            bannerUnitId = params.get(StringDecoder.decode(new byte[]{}, ""));
            interstitialUnitId = params.get(StringDecoder.decode(new byte[]{}, ""));
            rewardedUnitId = params.get(StringDecoder.decode(new byte[]{}, ""));
        }

        initWithParams(app, bannerUnitId, interstitialUnitId, rewardedUnitId, null, null);
    }

    /**
     * Apply configuration parameters - update the keys of the key providers
     *
     * @param applyCustomParams true to apply custom parameters (nothing happens if none is set), false for defaults
     */
    public static void applyParams(boolean applyCustomParams) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + applyCustomParams);

        if (configParams == null) return;

        // Extract default keys
        String bannerUnitId = configParams.get(StringDecoder.decode(new byte[]{}, ""));
        String interstitialUnitId = configParams.get(StringDecoder.decode(new byte[]{}, ""));
        String rewardedUnitId = configParams.get(StringDecoder.decode(new byte[]{}, ""));

        if (applyCustomParams) {
            if (!hasCustomKeys(configParams)) return;

            bannerUnitId = configParams.get(StringDecoder.decode(new byte[]{}, ""));
            interstitialUnitId = configParams.get(StringDecoder.decode(new byte[]{}, ""));
            rewardedUnitId = configParams.get(StringDecoder.decode(new byte[]{}, ""));
        }

        // Update provider keys
        SolmeMex.BannerManager.getInstance().setAdUnitId(bannerUnitId);
        SolmeMex.InterstitialManager.getInstance().setAdUnitId(interstitialUnitId);
        SolmeMex.RewardedAdManager.getInstance().updateAdUnitId(rewardedUnitId);
    }

    /**
     * Check if custom keys are configured
     *
     * @param params Configuration parameters
     * @return true if any custom key is set and differs from its reference value
     */
    private static boolean hasCustomKeys(Map<String, String> params) {
        String customA = params.get(StringDecoder.decode(new byte[]{}, ""));
        String customB = params.get(StringDecoder.decode(new byte[]{}, ""));
        String customC = params.get(StringDecoder.decode(new byte[]{}, ""));

        // Check if any custom key exists and differs from its reference value
        if (!TextUtils.isEmpty(customA) &&
                !TextUtils.equals(customA, StringDecoder.decode(new byte[]{}, ""))) return true;
        if (!TextUtils.isEmpty(customB) &&
                !TextUtils.equals(customB, StringDecoder.decode(new byte[]{}, ""))) return true;
        if (!TextUtils.isEmpty(customC) &&
                !TextUtils.equals(customC, StringDecoder.decode(new byte[]{}, ""))) return true;

        return false;
    }

    /**
     * Reads configuration keys without applying them
     *
     * @param app Application context (unused)
     * @param params Configuration parameters
     * @param isDebug unused
     */
    public static void loadParams(Application app, Map<String, String> params, boolean isDebug) {
        String keyA = params.get(StringDecoder.decode(new byte[]{}, ""));
        String keyB = params.get(StringDecoder.decode(new byte[]{}, ""));
        String keyC = params.get(StringDecoder.decode(new byte[]{}, ""));
        String keyD = params.get(StringDecoder.decode(new byte[]{}, ""));
        String keyE = params.get(StringDecoder.decode(new byte[]{}, ""));
        String keyF = params.get(StringDecoder.decode(new byte[]{}, ""));
    }

    /**
     * Initialize SDK with full parameter set
     *
     * This is the main initialization method
     *
     * @param app Application context
     * @param bannerUnitId Ad unit id of the banners
     * @param interstitialUnitId Ad unit id of the interstitials
     * @param rewardedUnitId Ad unit id of the rewarded ads
     * @param appId Additional value, only logged in debug mode
     * @param userId Additional value, only logged in debug mode
     */
    public static void initWithParams(Application app, String bannerUnitId, String interstitialUnitId, String rewardedUnitId,
                                     String appId, String userId) {
        boolean isDebug = DebugChecker.isDebug(app);

        // Initialize application context
        AppContext.init(app);

        // Initialize event tracking
        EventTracker.init(app);

        // Set provider keys
        SolmeMex.BannerManager.getInstance().withAdUnitId(bannerUnitId);
        SolmeMex.InterstitialManager.getInstance().withAdUnitId(interstitialUnitId);
        SolmeMex.RewardedAdManager.getInstance().setAdUnitId(rewardedUnitId);

        // Log initialization
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

        if (isDebug) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "")
                    + bannerUnitId + StringDecoder.decode(new byte[]{}, "")
                    + interstitialUnitId + StringDecoder.decode(new byte[]{}, "")
                    + rewardedUnitId + StringDecoder.decode(new byte[]{}, "")
                    + appId + StringDecoder.decode(new byte[]{}, "")
                    + userId);

            AppLovinSdk.getInstance(app).getSettings().setVerboseLogging(true);
        } else {
            if (!TextUtils.isEmpty(bannerUnitId) && bannerUnitId.length() > 6) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "")
                        + bannerUnitId.substring(0, 5));
            }
        }

        // Track SDK versions for debugging
        trackSdkVersions();
    }

    /**
     * Track all SDK versions for debugging
     *
     * Reports the versions of the integrated SDKs as events
     */
    private static void trackSdkVersions() {
        trackVersion(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        trackVersion(StringDecoder.decode(new byte[]{}, ""), AppLovinSdk.VERSION);
        trackVersion(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        trackVersion(StringDecoder.decode(new byte[]{}, ""), AppLovinSdk.VERSION);
        trackVersion(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        trackVersion(StringDecoder.decode(new byte[]{}, ""), IronSourceUtils.getSDKVersion());
        trackVersion(StringDecoder.decode(new byte[]{}, ""), UnityAds.getVersion());
        trackVersion(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        trackVersion(StringDecoder.decode(new byte[]{}, ""), AdColony.getSDKVersion());
        trackVersion(StringDecoder.decode(new byte[]{}, ""), InneractiveAdManager.getVersion());
        trackVersion(StringDecoder.decode(new byte[]{}, ""), Tapjoy.getVersion());
        trackVersion(StringDecoder.decode(new byte[]{}, ""), Chartboost.getSDKVersion());
        trackVersion(StringDecoder.decode(new byte[]{}, ""), InMobiSdk.getVersion());
        trackVersion(StringDecoder.decode(new byte[]{}, ""), TTAdSdk.getAdManager().getSDKVersion());
    }

    /**
     * Track a single SDK version
     *
     * @param sdkName Name of the SDK
     * @param version Version string
     */
    private static void trackVersion(final String sdkName, final String version) {
        HashMap<String, Object> params = new HashMap<String, Object>() {{
            put(StringDecoder.decode(new byte[]{}, ""), sdkName);
            put(StringDecoder.decode(new byte[]{}, ""), version);
        }};

        EventTracker.trackEvent(StringDecoder.decode(new byte[]{}, ""), params);
    }

    /**
     * Initialize AppLovin MAX mediation
     *
     * Sets up mediation with mediation provider configuration
     *
     * @param context Activity context
     */
    public static void initAppLovin(Activity context) {
        AppContext.init(context);

        try {
            // Set mediation provider
            AppLovinSdk.getInstance(context).setMediationProvider(StringDecoder.decode(new byte[]{}, ""));

            // Initialize SDK
            AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration sdkConfiguration) {
                    Log.v(StringDecoder.decode(new byte[]{}, ""),
                            StringDecoder.decode(new byte[]{}, ""));
                }
            });

            // Set user ID for AppLovin
            String userId = UserIdProvider.getUserId();
            if (!TextUtils.isEmpty(userId)) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                AppLovinSdk.getInstance(context).setUserIdentifier(userId);
            } else {
                // Retry if user ID not available yet
                AppContext.getHandler().postDelayed(userIdRetry, 2000L);
            }
        } catch (Exception e) {
            // Initialization failures are ignored
        }
    }

    /**
     * Retry mechanism for setting AppLovin user ID
     *
     * Checks every 2 seconds until a user ID is available or the counter reaches 8
     */
    private static final Runnable userIdRetry = new Runnable() {
        @Override
        public void run() {
            retryCount++;

            // Give up once the counter reaches 8
            if (retryCount >= 8) return;

            String userId = UserIdProvider.getUserId();
            if (!TextUtils.isEmpty(userId)) {
                Log.v(StringDecoder.decode(new byte[]{}, ""),
                        StringDecoder.decode(new byte[]{}, ""));
                AppLovinSdk.getInstance(AppContext.getContext()).setUserIdentifier(userId);
            } else {
                // Reschedule retry after 2 seconds
                AppContext.getHandler().postDelayed(userIdRetry, 2000L);
            }
        }
    };

    /**
     * Show mediation debugger
     *
     * Launches AppLovin's mediation debugger UI for testing
     *
     * @param context Activity context
     */
    public static void showDebugger(Activity context) {
        AppLovinSdk.getInstance(context).showMediationDebugger();
    }

    /**
     * Get platform identifier
     *
     * @return Platform name
     */
    public static String getPlatform() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Log event to EventLogger
     *
     * @param eventName Event name
     * @param eventLevel Event level
     * @param data Event data
     */
    public static void logEvent(String eventName, String eventLevel, Object data) {
        Logging.EventLogger.logEvent(eventName, eventLevel, data);
    }

    // Listener that receives messages passed to notifyMessage
    private static ads.StringCallback listener = null;

    /**
     * Set message listener
     *
     * @param msgListener Listener for receiving messages
     */
    public static void setListener(ads.StringCallback msgListener) {
        listener = msgListener;
    }

    /**
     * Notify listener of a message
     *
     * @param msg Message to send
     */
    public static void notifyMessage(String msg) {
        if (listener != null) listener.onResult(msg);
    }

    /**
     * Activity lifecycle - onPause
     *
     * Does nothing.
     *
     * @param activity Activity instance
     */
    public static void onPause(Activity activity) {
    }

    /**
     * Activity lifecycle - onResume
     *
     * Does nothing.
     *
     * @param activity Activity instance
     */
    public static void onResume(Activity activity) {
    }
}
