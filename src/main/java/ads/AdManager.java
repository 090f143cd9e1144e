/*
 * Singleton that routes a game's ad requests to rewarded, interstitial, banner and icon-ad
 * managers, and forwards their lifecycle events back to the game through GameBridge. init must run
 * first with the Application to bootstrap the SDKs from a decrypted config map. attachActivity
 * then builds the per-format managers and installs the forwarding listeners. A rewarded request
 * with no rewarded video ready falls back to an interstitial and sets interstitialRequested, which
 * makes the interstitial close grant the reward. Priority and icon-ad settings arrive as typed
 * maps or JSON strings and stop being applied once their applied flag is set.
 */
package ads;

import SolmeMex.BannerManager;
import SolmeMex.InterstitialManager;
import SolmeMex.RewardedAdManager;

import config.AdRemoteConfig;

import events.EventSender;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.FeatureSwitches;
import com.appsflyer.ApplicationHolder;
import com.appsflyer.DebugLogger;
import com.appsflyer.SdkBootstrap;
import com.appsflyer.ad.mediation.misc.MediationMiscSdk;
import com.appsflyer.JsonMapper;
import com.appsflyer.netopt.netopt.NetOptCtrl;
import com.appsflyer.netopt.netopt.listener.NetOptListener;
import com.appsflyer.ad.ctrl.admob.AdmobAppOpenAdManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class AdManager {
    /**
     * Log tag for every Log call in this class, assigned once in the static block below before any
     * instance method can run.
     */
    private static String TAG = "";

    static {
        {
            TAG = crypto.StringCipher.decrypt(new byte[]{}, "");
        }
    }

    /**
     * Eagerly created at class load; the private constructor keeps this the only instance, and all
     * listener fields and flags live on it.
     */
    private static final AdManager INSTANCE = new AdManager();

    /**
     * Set only after a non-empty video priority list is handed to the mediation manager; once
     * true, both setSdkPriority and handleSdkPriority return at once, so the misc priority list is
     * no longer updated either.
     */
    private boolean sdkPriorityApplied = false;
    /**
     * Set after the first non-empty icon config array is passed on; later handleIconAdConfig calls
     * return early, so a newer config's icon section is ignored.
     */
    private boolean iconAdConfigApplied = false;
    // Set when an interstitial is shown in place of a missing rewarded video
    private boolean interstitialRequested = false;
    /**
     * The three listeners stay null until their setters or attachActivity run; every forwarding
     * call checks for null, so events that arrive while a listener is unset are dropped.
     */
    private AdEventListener bannerListener = null;
    private AdEventListener interstitialListener = null;
    private AdEventListener rewardedListener = null;


    public static AdManager getInstance() {
        return INSTANCE;
    }

    private AdManager() {
    }

    public void setBannerListener(AdEventListener listener) {
        bannerListener = listener;
    }

    public void setInterstitialListener(AdEventListener listener) {
        interstitialListener = listener;
    }

    public void setRewardedListener(AdEventListener listener) {
        rewardedListener = listener;
    }

    /**
     * Builds a data object holding the event name plus any non-empty placement, network and unit.
     * It wraps that with one fixed entry into a message and hands it to EventSender. Any exception
     * is printed and swallowed, so logging never interrupts an ad flow.
     */
    private void logEvent(String event, String placement, String network, String unit) {
        try {
            JSONObject message = new JSONObject();
            JSONObject data = new JSONObject();
            String keyEvent = util.StringDecoder.decode(new byte[]{}, "");
            data.put(keyEvent, event);
            // TextUtils.isEmpty treats both null and "" as empty, so callers can pass null to
            // leave a key out entirely rather than store an empty value.
            if (!TextUtils.isEmpty(placement)) {
                String keyPlacement =
                    util.StringDecoder.decode(new byte[]{}, "");
                data.put(keyPlacement, placement);
            }
            if (!TextUtils.isEmpty(network)) {
                String keyNet = util.StringDecoder.decode(new byte[]{}, "");
                data.put(keyNet, network);
            }
            if (!TextUtils.isEmpty(unit)) {
                String keyUnit = util.StringDecoder.decode(new byte[]{}, "");
                data.put(keyUnit, unit);
            }
            String messageKey = util.StringDecoder.decode(new byte[]{}, "");
            message.put(messageKey,
                util.StringDecoder.decode(new byte[]{}, ""));
            message.put(
                util.StringDecoder.decode(new byte[]{}, ""),
                data);

            EventSender.send(
                util.StringDecoder.decode(new byte[]{}, ""), message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * If the decrypted config does not parse into a map, only an error is logged and no SDK is
     * initialised. Otherwise it bootstraps with the net-opt switch, then sets up mediation, then
     * registers the net-opt listener.
     */
    public void init(final Application application) {
        // max 对象转成 map
        Map<String, String> maxConfig =
                util.CommonUtil.parseJsonStrToMap(crypto.StringCipher.decrypt(new byte[]{}, ""));
        if (null != maxConfig) {
            boolean isNetOptOn = FeatureSwitches.isNetOptOn();

            // Runs before initMediation, so the mediation setup below starts after the base SDK
            // has its config map.
            SdkBootstrap.init(application, maxConfig, isNetOptOn);

            initMediation(application, maxConfig);

            // The listener is registered only when the switch was on at init time; turning it on
            // later has no effect until init runs again.
            if (isNetOptOn) {
                // 网络优化监听是否允许ad相关
                NetOptCtrl.getInstance().setNetOptListener(new NetOptListener() {
                    @Override
                    public void onEnable(final boolean enabled) {
                        try {
                            // Posting to the app handler runs applyParams on that handler's thread
                            // instead of the thread that delivered the callback; a failure to post
                            // is printed and ignored.
                            ApplicationHolder.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    SdkBootstrap.applyParams(enabled);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } else {
            Log.e(TAG, crypto.StringCipher.decrypt(new byte[]{}, ""));
        }
    }

    /**
     * Always initialises the mediation singleton and configures the app-open manager, but
     * initialises the misc SDK only when the misc-ads switch is on, passing the new-day flag.
     */
    private void initMediation(Application application, Map<String, String> config) {
        dalvoMex.AdManager.getInstance().init();
        if (FeatureSwitches.isMiscAdsOn()) {
            MediationMiscSdk.init(application, config, ApplicationHolder.getIsNewDay());
        }
        AdmobAppOpenAdManager.getInstance().configure(application, config);
    }

    // 公共方法
    public void setAdConfig(String config) {
        // The raw string is stored in remote config first, then the same string is scanned for an
        // icon-ad section.
        AdRemoteConfig.getInstance().setConfig(config);
        handleIconAdConfig(config);
    }

    /**
     * 设置游戏内广告配置
     */
    public void setSdkPriority(Map<String, List<model.AdConfig.PriorityItem>> sdkPriority) {
        {
            // Logged on every call, including calls that return early because the priority was
            // already applied.
            Log.v(TAG, crypto.StringCipher.decrypt(new byte[]{}, ""));
        }
        if (sdkPriorityApplied) {
            return;
        }

        try {
            // A null or empty map, or the switch being off, applies nothing and leaves the flag
            // false, so a later call can still apply.
            if (null != sdkPriority && !sdkPriority.isEmpty() && FeatureSwitches.isMiscAdsOn()) {
                // Two lists are looked up by two different keys and handled independently; either
                // may be missing.
                List<model.AdConfig.PriorityItem> mediationPriority = sdkPriority.get(crypto.StringCipher.decrypt(new byte[]{}, ""));
                List<model.AdConfig.PriorityItem> admobTrack = sdkPriority.get(crypto.StringCipher.decrypt(new byte[]{}, ""));
                if (null != mediationPriority && mediationPriority.size() > 0) {
                    // Serialising the PriorityItem list and parsing it back yields a List of
                    // generic maps, the shape the mediation manager's setSdkPriority takes.
                    String mediationJson = JsonMapper.gson().toJson(mediationPriority);
                    {
                        Log.v(TAG, crypto.StringCipher.decrypt(new byte[]{}, ""));
                        util.LogUtil.v(TAG, crypto.StringCipher.decrypt(new byte[]{}, "") + mediationJson);
                    }

                    List<Map<String, Object>> mediationPriorityMap = JsonMapper.gson().fromJson(mediationJson, new json.GenericType<List<Map<String, Object>>>() {
                    }.getType());
                    dalvoMex.AdManager.getInstance().setSdkPriority(mediationPriorityMap);
                    // Only the video list sets the flag; a call that carries only the second list
                    // leaves it false, so that list can be applied again later.
                    sdkPriorityApplied = true;
                }

                if (null != admobTrack && admobTrack.size() > 0) {
                    String admobJson = JsonMapper.gson().toJson(admobTrack);

                    {
                        Log.v(TAG, crypto.StringCipher.decrypt(new byte[]{}, ""));
                        util.LogUtil.v(TAG, crypto.StringCipher.decrypt(new byte[]{}, "") + admobJson);
                    }
                    // The same serialise-and-parse round trip turns the second list into generic
                    // maps for the misc SDK.
                    MediationMiscSdk.setSdkPriority(JsonMapper.gson().fromJson(admobJson, new json.GenericType<List<Map<String, Object>>>() {
                    }.getType()));
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * String counterpart of setSdkPriority: it reads the two priority arrays from a JSON object
     * and passes them on as JSONArrays without conversion.
     */
    public void handleSdkPriority(String jsonString) {
        Log.v(TAG, util.StringDecoder.decode(new byte[]{}, ""));
        DebugLogger.v(TAG, util.StringDecoder.decode(
            new byte[]{}, "") + jsonString);
        // Null or empty input returns before the applied check and before any parsing.
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }

        if (sdkPriorityApplied) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // Both keys must be present; if either is missing, neither array is applied, even the
            // one that exists.
            if (com.appsflyer.FeatureSwitches.isMiscAdsOn()
                && jsonObject.has(util.StringDecoder.decode(new byte[]{}, ""))
                && jsonObject.has(util.StringDecoder.decode(new byte[]{}, ""))) {
                JSONArray videoPriority = jsonObject.optJSONArray(util.StringDecoder.decode(new byte[]{}, ""));
                JSONArray miscPriority = jsonObject.optJSONArray(util.StringDecoder.decode(new byte[]{}, ""));
                if (videoPriority != null && videoPriority.length() > 0) {
                    Log.v(TAG,
                        util.StringDecoder.decode(new byte[]{},
                            ""));
                    dalvoMex.AdManager.getInstance().setSdkPriority(videoPriority);
                    // As in setSdkPriority, only the video array sets the flag.
                    sdkPriorityApplied = true;
                }

                if (miscPriority != null && miscPriority.length() > 0) {
                    Log.v(TAG,
                        util.StringDecoder.decode(new byte[]{},
                            ""));
                    MediationMiscSdk.setSdkPriority(miscPriority);
                }
            }
        } catch (Exception e) {
            // Malformed JSON, or any failure in the handoff, returns silently with the flag
            // unchanged.
            return;
        }
    }

    /**
     * Called from setAdConfig with the full config string. It applies the icon-ad array at most
     * once, and only while the misc-ads switch is on.
     */
    public void handleIconAdConfig(String jsonString) {
        Log.v(TAG, util.StringDecoder.decode(new byte[]{}, ""));
        DebugLogger.v(TAG, util.StringDecoder.decode(
            new byte[]{}, "") + jsonString);
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }

        if (iconAdConfigApplied) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (com.appsflyer.FeatureSwitches.isMiscAdsOn()
                && jsonObject.has(util.StringDecoder.decode(new byte[]{}, ""))) {
                JSONArray iconAdConfig = jsonObject.optJSONArray(util.StringDecoder.decode(new byte[]{}, ""));
                // An array that is present but empty leaves the flag false, so a later config can
                // still supply icon ads.
                if (iconAdConfig != null && iconAdConfig.length() > 0) {
                    Log.v(TAG,
                        util.StringDecoder.decode(new byte[]{},
                            ""));
                    MediationMiscSdk.setIconAdConfig(iconAdConfig);
                    iconAdConfigApplied = true;
                }
            }
        } catch (Exception e) {
            return;
        }
    }

    public void setUserId(String id) {
        // Forwarded unchanged; this class keeps no copy of the id.
        com.appsflyer.UserIdProvider.setUserId(id);
    }


    /**
     * Order matters: the SDK is initialised with the activity before the three managers are built
     * and given their wrapper listeners, and the banner manager attaches to the given container.
     * The game-facing listeners are set last, so events fired during manager setup reach null
     * fields and are dropped.
     */
    public void attachActivity(Activity activity, ViewGroup container) {
        SdkBootstrap.initAppLovin(activity);
        setupRewardedAds(activity);
        setupInterstitialAds(activity);
        setupBannerAds(activity, container);

        if (FeatureSwitches.isMiscAdsOn()) {
            MediationMiscSdk.init(activity);
        }
        // Every string result from the bootstrap is passed as-is to the game bridge's generic
        // message handler.
        SdkBootstrap.setListener(new StringCallback() {
            @Override
            public void onResult(String result) {
                bridge.GameBridge.getInstance().onMessage(result);
            }
        });
        try {
            // Load and failure events are ignored for rewarded ads; shown, closed, clicked and
            // rewarded are forwarded to the bridge.
            setRewardedListener(new AdEventListener() {
                @Override
                public void onAdLoaded(String s) {

                }

                @Override
                public void onAdShown(String s) {
                    bridge.GameBridge.getInstance().onRewardedVideoAdShown(s);
                }

                @Override
                public void onAdClosed(String s) {
                    bridge.GameBridge.getInstance().onRewardedVideoAdClosed(s);
                }

                @Override
                public void onAdClicked(String s) {
                    bridge.GameBridge.getInstance().onRewardedVideoAdClicked(s);
                }

                @Override
                public void onAdFailed(String s) {

                }

                @Override
                public void onAdRewarded(String s) {
                    bridge.GameBridge.getInstance().onRewardedVideoAdRewarded(s);
                }
            });
            // Load, failure and reward events are ignored for interstitials; only shown, closed
            // and clicked reach the bridge.
            setInterstitialListener(new AdEventListener() {
                @Override
                public void onAdLoaded(String s) {
                }

                @Override
                public void onAdShown(String s) {
                    bridge.GameBridge.getInstance().onInterstitialAdShown(s);
                }

                @Override
                public void onAdClosed(String s) {
                    bridge.GameBridge.getInstance().onInterstitialAdClosed(s);
                }

                @Override
                public void onAdClicked(String s) {
                    bridge.GameBridge.getInstance().onInterstitialAdClicked(s);
                }

                @Override
                public void onAdFailed(String s) {

                }

                @Override
                public void onAdRewarded(String s) {

                }
            });

            // Banner load, failure and reward events are ignored; shown, closed and clicked are
            // forwarded.
            setBannerListener(new AdEventListener() {
                @Override
                public void onAdLoaded(String s) {
                }

                @Override
                public void onAdShown(String s) {
                    bridge.GameBridge.getInstance().onBannerAdShown(s);
                }

                @Override
                public void onAdClosed(String s) {
                    bridge.GameBridge.getInstance().onBannerAdClosed(s);
                }

                @Override
                public void onAdClicked(String s) {
                    bridge.GameBridge.getInstance().onBannerAdClicked(s);
                }

                @Override
                public void onAdFailed(String s) {

                }

                @Override
                public void onAdRewarded(String s) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * True when either a rewarded video or an interstitial is ready, matching the fallback in the
     * show methods. With no rewarded video but an interstitial ready, this returns true and
     * showRewardedVideo shows the interstitial.
     */
    public boolean hasRewardedVideo(String placement) {
        return dalvoMex.AdManager.getInstance().hasRewardedVideo(placement)
            || hasInterstitialAd(placement);
    }

    public void loadRewardedVideo(String adUnitId) {
        // Only passes the unit id to the manager; no show or separate load call is made here.
        RewardedAdManager.getInstance().updateAdUnitId(adUnitId);
    }

    public void loadInterstitialAd(String adUnitId) {
        InterstitialManager.getInstance().setAdUnitId(adUnitId);
    }

    public void loadBannerAd(String adUnitId) {
        BannerManager.getInstance().setAdUnitId(adUnitId);
    }


    public void logRewardedVideoRequest(String placement) {
        String eventName = util.StringDecoder.decode(new byte[]{}, "");
        // The placement goes in as the unit argument, so it is logged under the unit key, not the
        // placement key.
        logEvent(eventName, null, null, placement);
    }

    public void logRewardedButtonExposure(String placement) {
        String eventName = util.StringDecoder.decode(new byte[]{}, "");
        // Same shape as the request log, with a different event name and the placement again in
        // the unit slot.
        logEvent(eventName, null, null, placement);
    }

    /**
     * Same decision as showRewardedVideo but logs nothing first. The interstitial fallback skips
     * the probability and cooldown checks that showInterstitialAd applies.
     */
    public void showRewardedVideoWithoutEvent(String placement) {
        if (dalvoMex.AdManager.getInstance().hasRewardedVideo(placement)) {
            dalvoMex.AdManager.getInstance().showRewardedVideo(placement);
        } else {
            // Set before the show call so the interstitial listener already sees it when the shown
            // and closed events arrive.
            interstitialRequested = true;
            InterstitialManager.getInstance().showInterstitialAd(placement);
        }
    }

    public void showRewardedVideo(String placement) {
        String eventName = util.StringDecoder.decode(new byte[]{}, "");
        // Logged before the readiness check, so a request is recorded whether the rewarded video
        // or the interstitial fallback is shown.
        logEvent(eventName, null, null, placement);
        if (dalvoMex.AdManager.getInstance().hasRewardedVideo(placement)) {
            dalvoMex.AdManager.getInstance().showRewardedVideo(placement);
        } else {
            interstitialRequested = true;
            InterstitialManager.getInstance().showInterstitialAd(placement);
        }
    }

    public boolean hasInterstitialAd(String placement) {
        return InterstitialManager.getInstance().hasInterstitialAd(placement);
    }

    /**
     * Applies two gates, a probability roll and a cooldown, before a direct interstitial; failing
     * either logs and returns without showing anything.
     */
    public void showInterstitialAd(String placement) {
        //max 点击率概率过滤
        if (!util.CommonUtil.isHitProbability(config.AdRemoteConfig.getInstance().getInterstitialProbability())) {
            Log.v(TAG, crypto.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }

        //max interstitial cd
        long cdTime = new Date().getTime() - InterstitialManager.getInstance().getLastShownTime();
        if (cdTime < config.AdRemoteConfig.getInstance().getInterstitialCooldownSeconds() * 1000) {
            Log.v(TAG, crypto.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }

        interstitialRequested = false;
        InterstitialManager.getInstance().showInterstitialAd(placement);
    }

    public void showBannerAd(int position) {
        // The position value is passed through unchecked.
        BannerManager.getInstance().showBannerAd(position);
    }

    public void dismissBannerAd() {
        // Dismissal recycles the banner through the manager rather than only hiding it.
        BannerManager.getInstance().recycleAd();
    }

    // adfly
    public void adFlyShowIconAd(String placementId, int x, int y, int width, int height, boolean isCircular) {
        // Each icon-ad and interactive method below does nothing when the misc-ads switch is off.
        if (FeatureSwitches.isMiscAdsOn()) {
            MediationMiscSdk.adFlyShowIconAd(placementId, x, y, width, height, isCircular);
        }
    }

    public void adFlyHideIconAd(String placementId) {
        if (FeatureSwitches.isMiscAdsOn()) {
            MediationMiscSdk.adFlyHideIconAd(placementId);
        }
    }

    // OK_SPIN
    public void okSpinLoadIconAd(String placementId) {
        if (FeatureSwitches.isMiscAdsOn()) {
            MediationMiscSdk.okSpinLoadIconAd(placementId);
        }
    }

    /**
     * Reports not ready while the switch is off, without consulting the SDK.
     */
    public boolean okSpinIsIconReady(String placementId) {
        if (FeatureSwitches.isMiscAdsOn()) {
            return MediationMiscSdk.okSpinIsIconReady(placementId);
        }
        return false;
    }

    public void okSpinShowIconAd(String placementId, int x, int y, int width, int height) {
        if (FeatureSwitches.isMiscAdsOn()) {
            MediationMiscSdk.okSpinShowIconAd(placementId, x, y, width, height);
        }
    }

    public void okSpinHideIconAd(String placementId) {
        if (FeatureSwitches.isMiscAdsOn()) {
            MediationMiscSdk.okSpinHideIconAd(placementId);
        }
    }

    public boolean okSpinIsInteractiveReady(String placementId) {
        if (FeatureSwitches.isMiscAdsOn()) {
            return MediationMiscSdk.okSpinIsInteractiveReady(placementId);
        }
        return false;
    }

    public void okSpinOpenInteractive(String placementId) {
        if (FeatureSwitches.isMiscAdsOn()) {
            MediationMiscSdk.okSpinOpenInteractive(placementId);
        }
    }

    // FlatAds
    public void flatAdsShowIconAd(String placementId, int x, int y, int width, int height) {
        if (FeatureSwitches.isMiscAdsOn()) {
            MediationMiscSdk.flatAdsShowIconAd(placementId, x, y, width, height);
        }
    }

    public void flatAdsHideIconAd(String placementId) {
        if (FeatureSwitches.isMiscAdsOn()) {
            MediationMiscSdk.flatAdsHideIconAd(placementId);
        }
    }

    /**
     * Creates the rewarded manager with the activity, then listens to the mediation manager's
     * video events; shown and completed are logged with network and placement before being
     * forwarded.
     */
    private void setupRewardedAds(Activity activity) {
        RewardedAdManager.getInstance().init(activity);

        dalvoMex.AdManager.getInstance()
            .setVideoAdListener(new ValsaZa.RewardedVideoListener() {
                @Override
                public void onRewardedAdShowed(ValsaZa.AdProvider rewardedAd) {
                    String eventName = util.StringDecoder.decode(new byte[]{}, "");
                    logEvent(eventName,
                        util.StringDecoder.decode(new byte[]{},
                            ""),
                        rewardedAd.getNetwork(), rewardedAd.getPlacement());
                    // The placement reported by the ad provider is forwarded, not the placement
                    // the game asked for.
                    if (rewardedListener != null) {
                        rewardedListener.onAdShown(rewardedAd.getPlacement());
                    }
                }

                @Override
                public void onRewardedAdCompleted(ValsaZa.AdProvider rewardedAd) {
                    String eventName = util.StringDecoder.decode(new byte[]{}, "");
                    logEvent(eventName,
                        util.StringDecoder.decode(new byte[]{},
                            ""),
                        rewardedAd.getNetwork(), rewardedAd.getPlacement());
                    if (rewardedListener != null) {
                        // The reward reaches the game only through this completion callback, not
                        // through the close callback.
                        rewardedListener.onAdRewarded(rewardedAd.getPlacement());
                    }
                }

                @Override
                public void onRewardedAdClick(ValsaZa.AdProvider rewardedAd) {
                    if (rewardedListener != null) {
                        rewardedListener.onAdClicked(rewardedAd.getPlacement());
                    }
                }

                @Override
                public void onRewardedAdClosed(ValsaZa.AdProvider rewardedAd) {
                    if (rewardedListener != null) {
                        rewardedListener.onAdClosed(rewardedAd.getPlacement());
                    }
                    // After every rewarded close, the interstitial manager is initialised again
                    // with the same activity captured at attach time.
                    InterstitialManager.getInstance().init(activity);
                }
            });
    }

    /**
     * Wraps the game's interstitial listener so that every event is forwarded, adding extra
     * logging and reward delivery when the interstitial stands in for a rewarded video.
     */
    private void setupInterstitialAds(Activity activity) {
        InterstitialManager.getInstance()
            .setListener(
                new AdEventListener() {
                    @Override
                    public void onAdLoaded(String placement) {
                        if (interstitialListener != null) {
                            interstitialListener.onAdLoaded(placement);
                        }
                    }

                    @Override
                    public void onAdFailed(String placement) {
                        if (interstitialListener != null) {
                            interstitialListener.onAdFailed(placement);
                        }
                    }

                    @Override
                    public void onAdShown(String placement) {
                        // Only a fallback show is logged here; a direct interstitial forwards the
                        // event without logging.
                        if (interstitialRequested) {
                            String eventName = util.StringDecoder.decode(new byte[]{}, "");
                            String placementName = util.StringDecoder.decode(
                                new byte[]{}, "");
                            String networkName =
                                util.StringDecoder.decode(new byte[]{},
                                    "");
                            logEvent(eventName, placementName, networkName, placement);
                        }
                        if (interstitialListener != null) {
                            interstitialListener.onAdShown(placement);
                        }
                    }

                    @Override
                    public void onAdClicked(String placement) {
                        if (interstitialListener != null) {
                            interstitialListener.onAdClicked(placement);
                        }
                    }

                    @Override
                    public void onAdRewarded(String placement) {
                        if (interstitialListener != null) {
                            interstitialListener.onAdRewarded(placement);
                        }
                    }

                    @Override
                    public void onAdClosed(String placement) {
                        // An interstitial shown in place of a rewarded video still grants the reward
                        if (interstitialRequested) {
                            String eventName = util.StringDecoder.decode(new byte[]{}, "");
                            String placementName = util.StringDecoder.decode(
                                new byte[]{}, "");
                            String networkName =
                                util.StringDecoder.decode(new byte[]{},
                                    "");
                            logEvent(eventName, placementName, networkName, placement);
                            // The reward is sent before the close so the game sees the grant
                            // first; the interstitial close below is still forwarded too, so the
                            // game gets both a rewarded close and an interstitial close.
                            if (rewardedListener != null) {
                                rewardedListener.onAdRewarded(placement);
                                rewardedListener.onAdClosed(placement);
                            }
                        }
                        if (interstitialListener != null) {
                            interstitialListener.onAdClosed(placement);
                        }
                    }

                }
            )
            .init(activity);
    }

    /**
     * Every banner event is forwarded unchanged to bannerListener, and the manager is initialised
     * with the activity and the container the banner goes into.
     */
    private void setupBannerAds(Activity activity, ViewGroup bannerContainer) {
        BannerManager.getInstance()
            .setListener(new AdEventListener() {
                @Override
                public void onAdLoaded(String placement) {
                    if (bannerListener != null) {
                        bannerListener.onAdLoaded(placement);
                    }
                }

                @Override
                public void onAdFailed(String placement) {
                    if (bannerListener != null) {
                        bannerListener.onAdFailed(placement);
                    }
                }

                @Override
                public void onAdShown(String placement) {
                    if (bannerListener != null) {
                        bannerListener.onAdShown(placement);
                    }
                }

                @Override
                public void onAdClicked(String placement) {
                    if (bannerListener != null) {
                        bannerListener.onAdClicked(placement);
                    }
                }

                @Override
                public void onAdRewarded(String placement) {
                    if (bannerListener != null) {
                        bannerListener.onAdRewarded(placement);
                    }
                }

                @Override
                public void onAdClosed(String placement) {
                    if (bannerListener != null) {
                        bannerListener.onAdClosed(placement);
                    }
                }
            })
            .init(activity, bannerContainer);
    }
}
