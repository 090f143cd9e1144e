/*
 * Gives a LayaAir JavaScript game a flat set of static Java entry points for ads, analytics
 * events, billing, remote config, locale and network queries, vibration and opening a store page.
 * Most methods log under TAG and then forward to a singleton. Ad work goes to
 * SolmeMex.AdFacade.adManager(). Billing, config, server time and network country go to
 * renneNor.AnalyticsManager.getInstance(). Events go to AnalyticsAgent or MobclickAgent. Calls
 * that show ads, vibrate or send MobclickAgent events are wrapped in a Runnable posted to
 * ApplicationHolder's handler, so they run later rather than on the caller's thread. Queries
 * return at once, and the methods ending in Callback hand their answer back through
 * ExportJavaFunction.CallBackToJS with the passed object.
 */
package EllaTec;

import DorriTix.AnalyticsAgent;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.UmengAnalytics;
import com.appsflyer.ApplicationHolder;
import com.appsflyer.SdkBootstrap;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONObject;

import calvivel.VibrateHelper;

public class JewelHunterSdk {

    /**
     * Shared log tag for every Log call in this class; it is decoded once when the class loads and
     * is not final.
     */
    private static String TAG = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, "");

    /**
     * The tag parameter is never read. The sdkStarted flag is set before the runnable is posted,
     * so anything that checks it afterwards sees true before the splash is dismissed.
     */
    public static void init(String tag) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        ActivityLifecycleManager.getInstance().sdkStarted = true;
        // The 10 ms delay moves the splash dismissal and GameNotifier's onInitialized call out of
        // this call: both run on the handler after init has returned.
        ApplicationHolder.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                calvivel.SplashOverlay.getInstance().dismiss();
                GameNotifier.getInstance().onInitialized();
            }
        }, 10);
    }

    /**
     * Stores logMode on ActivityLifecycleManager before delegating, so the mode is in place when
     * the SDK is flagged as started. The first tag is ignored, and only tagWithDebug is passed on,
     * where it is also unused.
     */
    public static void init(String tag, int logMode, String tagWithDebug) {
        ActivityLifecycleManager.getInstance().logMode = logMode;
        init(tagWithDebug);
    }

    /**
     * Hands the login identity to AnalyticsAgent at once, on the caller's thread.
     */
    public static void onLoginSuccess(String userID, String userName) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        AnalyticsAgent.onLoginSuccess(userID, userName);
    }

    /**
     * Synchronous readiness check; the answer comes straight from the ad manager for this
     * placement tag.
     */
    public static boolean hasRewardedVideoAd(final String tag) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        return SolmeMex.AdFacade.adManager().hasRewardedVideo(tag);
    }

    /**
     * Runs hasRewardedVideo on the handler and throws the result away. The only effect is whatever
     * side effects that check has inside the ad manager.
     */
    public static void preLoadRewardedAd(final String tag) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        ApplicationHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                SolmeMex.AdFacade.adManager().hasRewardedVideo(tag);
            }
        });
    }

    /**
     * Same query as hasRewardedVideoAd, but the boolean goes back to JavaScript through
     * CallBackToJS with obj instead of being returned.
     */
    public static void checkRewardedVideoAd(Object obj, final String tag) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        boolean result = SolmeMex.AdFacade.adManager().hasRewardedVideo(tag);
        ExportJavaFunction.CallBackToJS(obj, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""), result);
    }

    /**
     * Posts showRewardedVideo with no request event and no readiness check; what happens when no
     * ad is loaded is left to the ad manager.
     */
    public static void showRewardedVideoAd(final String tag) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        ApplicationHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                SolmeMex.AdFacade.adManager().showRewardedVideo(tag);
            }
        });
    }

    public static void rewardedAdBtnExposure(final String tag) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        SolmeMex.AdFacade.adManager().logRewardedButtonExposure(tag);
    }

    /**
     * Logs the request event first, so it is counted even when no ad is ready. The returned
     * boolean is readiness at check time. A true result means the show was queued, not that the ad
     * has appeared yet. The show itself uses the WithoutEvent variant.
     */
    public static boolean showRewardedAdImmediate(final String tag) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        SolmeMex.AdFacade.adManager().logRewardedVideoRequest(tag);
        if (SolmeMex.AdFacade.adManager().hasRewardedVideo(tag)) {
            ApplicationHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    SolmeMex.AdFacade.adManager().showRewardedVideoWithoutEvent(tag);
                }
            });
            return true;
        } else {
            return false;
        }
    }

    /**
     * The readiness result is sent to JavaScript before the show is queued. When the ad is not
     * ready, the callback carries false and nothing is posted.
     */
    public static void showRewardedVideoAdCallback(Object obj, final String tag) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        SolmeMex.AdFacade.adManager().logRewardedVideoRequest(tag);
        boolean isReady = SolmeMex.AdFacade.adManager().hasRewardedVideo(tag);
        ExportJavaFunction.CallBackToJS(obj, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""), isReady);
        if (isReady) {
            ApplicationHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    SolmeMex.AdFacade.adManager().showRewardedVideoWithoutEvent(tag);
                }
            });
        }
    }

    /**
     * Synchronous interstitial availability for the tag.
     */
    public static boolean hasInterstitialAd(final String tag) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        return SolmeMex.AdFacade.adManager().hasInterstitialAd(tag);
    }

    /**
     * Callback form of hasInterstitialAd; runs on the caller's thread.
     */
    public static void hasInterstitialAdCallback(Object obj, final String tag) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        boolean isExist = SolmeMex.AdFacade.adManager().hasInterstitialAd(tag);
        ExportJavaFunction.CallBackToJS(obj, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""), isExist);
    }

    /**
     * Posts the show without checking hasInterstitialAd first.
     */
    public static void showInterstitialAd(final String tag) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        ApplicationHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                SolmeMex.AdFacade.adManager().showInterstitialAd(tag);
            }
        });
    }

    /**
     * The position integer is passed unchanged; its meaning is set by the ad manager's
     * showBannerAd.
     */
    public static void showBannerAd(final int position) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        ApplicationHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                SolmeMex.AdFacade.adManager().showBannerAd(position);
            }
        });
    }

    public static void dismissBannerAd() {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        ApplicationHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                SolmeMex.AdFacade.adManager().dismissBannerAd();
            }
        });
    }

    /**
     * Single-argument overloads such as this one default isJson to false.
     */
    public static void logEvent(String eventName) {
        logEvent(eventName, false);
    }

    /**
     * Sends a count of 1 per call, so repeated calls yield repeated events rather than a running
     * total kept here.
     */
    public static void logEvent(final String eventName, boolean isJson) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, "") + eventName + dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, "") + isJson);
        // Event names equal to this decoded value are dropped and never reach AnalyticsAgent.
        if (dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, "").equals(eventName)) {
            return;
        }
        AnalyticsAgent.sendCountEvent(eventName, 1, isJson);
    }

    public static void logEventStatus(String eventName, String status) {
        logEventStatus(eventName, status, false);
    }

    /**
     * Uses the same name filter as logEvent, then sends status as the event's label.
     */
    public static void logEventStatus(final String eventName, final String status, boolean isJson) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, "") + eventName + dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, "") + status + dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, "") + isJson);
        if (dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, "").equals(eventName)) {
            return;
        }
        AnalyticsAgent.sendLabelEvent(eventName, status, isJson);
    }

    public static void logEventNormal(String eventName, String eventValue) {
        logEventNormal(eventName, eventValue, false);
    }

    public static void logEventNormal(final String eventName, String eventValue, boolean isJson) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, "") + eventName + dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, "") + isJson);
        // TextUtils.isEmpty is true for both null and zero-length values, so either one stops the
        // send with an error log.
        if (TextUtils.isEmpty(eventValue)) {
            Log.e(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
            return;
        }
        // Any exception from sendJsonEvent is printed and swallowed, so it never reaches the
        // JavaScript caller.
        try {
            AnalyticsAgent.sendJsonEvent(eventName, eventValue, isJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logEventNormal(String eventName, Map<String, Object> params) {
        logEventNormal(eventName, params, false);
    }

    /**
     * Unlike the string overload, this one has no empty check, no name filter and no try/catch, so
     * a failure inside sendEvent reaches the caller.
     */
    public static void logEventNormal(final String eventName, Map<String, Object> params, boolean isJson) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, "") + eventName + dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, "") + isJson);
        AnalyticsAgent.sendEvent(eventName, params, isJson);
    }

    /**
     * Only writes the flag to the log; no state in this class changes.
     */
    public static void setLogDebug(boolean logDebug) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, "") + logDebug);
    }

    /**
     * Hands the message to UmengAnalytics.reportError on the caller's thread.
     */
    public static void reportError(String message) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        UmengAnalytics.reportError(message);
    }

    /**
     * The event is sent later on the handler with the application context; the name is captured as
     * final for the runnable.
     */
    public static void onEvent(final String eventName) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        ApplicationHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MobclickAgent.onEvent(ApplicationHolder.getContext(),eventName);
            }
        });
    }

    /**
     * keys is passed to MobclickAgent as a single string argument, not parsed here.
     */
    public static void onEvent(final String eventName, final String keys) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        ApplicationHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MobclickAgent.onEvent(ApplicationHolder.getContext(),eventName,keys);
            }
        });
    }

    public static void onEventMap(final String eventName, String keysJson) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        // The JSON is parsed on the caller's thread before anything is posted. When parsing yields
        // null, the event is dropped entirely, unlike onEventValue, which substitutes an empty
        // map.
        final Map<String,String> map = dalrito.AppHelper.parseJsonStrToMap(keysJson);
        if(map != null){
            ApplicationHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MobclickAgent.onEvent(ApplicationHolder.getContext(),eventName,map);
                }
            });
        }
    }

    public static void onEventMap(final String eventName, final Map<String,String> keysMap) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        // A null map drops the event silently; an empty map is still sent.
        if(keysMap != null){
            ApplicationHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MobclickAgent.onEvent(ApplicationHolder.getContext(),eventName,keysMap);
                }
            });
        }
    }

    public static void onEventValue(final String eventName, String keysJson, final int value) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        Map<String,String> map = dalrito.AppHelper.parseJsonStrToMap(keysJson);
        // A failed parse becomes an empty HashMap, so the value event is still sent, just with no
        // attributes.
        if (null == map) {
            map = new HashMap<String, String>();
        }
        onEventValue(eventName, map, value);
    }
    public static void onEventValue(final String eventName, final Map<String,String> keysMap, final int value) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        // Because the JSON overload never passes null, this check only affects direct callers with
        // a null map.
        if(keysMap != null){
            ApplicationHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MobclickAgent.onEventValue(ApplicationHolder.getContext(),eventName,keysMap,value);
                }
            });
        }
    }

    /**
     * Writes the game's message verbatim at verbose level under TAG.
     */
    public static void gameLog(String message) {
        Log.v(TAG, message);
    }

    /**
     * Synchronous billing readiness query.
     */
    public static boolean isBillingInitSuccess() {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        return renneNor.AnalyticsManager.getInstance().isBillingInitSuccess();
    }

    public static void isBillingInitSuccessCallback(Object obj) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        boolean isSuccess = renneNor.AnalyticsManager.getInstance().isBillingInitSuccess();
        ExportJavaFunction.CallBackToJS(obj, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""), isSuccess);
    }

    /**
     * Starts the purchase on the caller's thread; nothing is posted to the handler.
     */
    public static void launchBillingFlow(String productId) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, "") + productId);
        renneNor.AnalyticsManager.getInstance().launchBillingFlow(productId);
    }

    /**
     * The purchase info string is passed unchanged to consumeBillingIapPurchase.
     */
    public static void consumeBillingIapPurchase(String info) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, "") + info);
        renneNor.AnalyticsManager.getInstance().consumeBillingIapPurchase(info);
    }

    public static boolean isNetworkAvailable() {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        // Connectivity is checked with the application context, synchronously.
        return garriNex.DeviceUtils.isNetworkConnected(ApplicationHolder.getContext());
    }

    public static void isNetworkAvailableCallback(Object obj) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        boolean isAvailable = garriNex.DeviceUtils.isNetworkConnected(ApplicationHolder.getContext());
        ExportJavaFunction.CallBackToJS(obj, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""), isAvailable);
    }

    public static String countryLanguageCode() {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        // Reads the locale from the resource configuration, whereas countryCode reads
        // Locale.getDefault().
        String result = ApplicationHolder.getContext().getResources().getConfiguration().locale.toString();
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, "") + result);
        if (!TextUtils.isEmpty(result)) {
            // One decoded substring is replaced by another before splitting. String.split treats
            // its argument as a regular expression, so the separator is matched as a pattern.
            result = result.replace(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
            String[] split = result.split(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
            // Keep only the first two locale parts
            if (split.length > 2) {
                // Only three or more pieces trigger the rebuild; with one or two pieces the
                // replaced string is returned unchanged.
                result = split[0] + dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, "") + split[1];
            }
        }
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, "") + result);
        return result;
    }

    public static void countryLanguageCodeCallback(Object obj) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        // Reuses countryLanguageCode, so its log lines appear in addition to this method's own.
        String result = countryLanguageCode();
        ExportJavaFunction.CallBackToJS(obj, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""), result);
    }

    public static String countryCode() {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        // Locale.getCountry can return an empty string when the default locale carries no country.
        String result = Locale.getDefault().getCountry();
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, "") + result);
        return result;
    }

    public static void countryCodeCallback(Object obj) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        String result = countryCode();
        ExportJavaFunction.CallBackToJS(obj, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""), result);
    }

    public static String ipCountryCode() {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        // The value comes from AnalyticsManager's network country code, not from the device
        // locale.
        String result = renneNor.AnalyticsManager.getInstance().getNetworkCountryCode();
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, "") + result);
        return result;
    }

    public static void ipCountryCodeCallback(Object obj) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        // Calls the manager directly instead of ipCountryCode, so only this method's log line is
        // written.
        String result = renneNor.AnalyticsManager.getInstance().getNetworkCountryCode();
        ExportJavaFunction.CallBackToJS(obj, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""), result);
    }

    public static double serverTimeMillis() {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        // The long from getServerTime is widened to double. Millisecond timestamps such as
        // 1,700,000,000,000 sit far below 2^53, about 9.0e15, so they convert exactly.
        return renneNor.AnalyticsManager.getInstance().getServerTime();
    }

    /**
     * Same server time as serverTimeMillis, returned as a long without conversion.
     */
    public static long serverTimeMillisLong() {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        return renneNor.AnalyticsManager.getInstance().getServerTime();
    }

    public static void serverTimeMillisCallback(Object obj) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        long currentTimeMillis = renneNor.AnalyticsManager.getInstance().getServerTime();
        // The long is passed to CallBackToJS unchanged.
        ExportJavaFunction.CallBackToJS(obj, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""), currentTimeMillis);
    }

    public static void showMediationDebugger() {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        try {
            // Uses the activity ActivityLifecycleManager holds now. Any exception is printed and
            // swallowed.
            SdkBootstrap.showDebugger(ActivityLifecycleManager.getInstance().activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Duration and amplitude go unchanged to VibrateHelper, which defines their units. Unlike most
     * methods here, the vibration calls write no log line.
     */
    public static void vibrateOneShot(final int duration, final int amplitude) {
        ApplicationHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                VibrateHelper.vibrate(ApplicationHolder.getContext(), duration, amplitude);
            }
        });
    }

    /**
     * timings stays a string here; vibrateJsonPattern receives it together with startIndex.
     */
    public static void vibrateWaveform(final String timings, final int startIndex) {
        ApplicationHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                VibrateHelper.vibrateJsonPattern(ApplicationHolder.getContext(), timings, startIndex);
            }
        });
    }

    public static void vibrateCancel() {
        ApplicationHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                VibrateHelper.cancel(ApplicationHolder.getContext());
            }
        });
    }

    /**
     * Builds the list on a best-effort basis: a parse failure, a missing key or a failed Integer
     * cast ends the loop, and whatever was added so far is still reported. For an array [1, 2,
     * "x"], two elements are added, then the cast of "x" throws ClassCastException, and reportList
     * receives [1, 2].
     */
    public static void pMaxGetConfig(String data) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        List<Integer> cacheAdList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray adsTypeJA = jsonObject.getJSONArray(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{6, 89, 87, 84, 109, 81, 1, 69 }, ""));
            for (int i=0; i<adsTypeJA.length(); i++) {
                cacheAdList.add((Integer) adsTypeJA.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try, so reportList is called even after a failure, possibly with an
        // empty list.
        renneNor.AnalyticsManager.getInstance().reportList(cacheAdList);
    }

    public static void pMaxCreate(int adType, String placementId, String adUnitId) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        try {
            // Exceptions from pMaxCreate are printed and swallowed, so JavaScript gets no failure
            // signal.
            renneNor.AnalyticsManager.getInstance().pMaxCreate(adType, placementId, adUnitId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stuffCreate(int adType, String adUnitName) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        try {
            // The ad type and unit name are forwarded to reportWithValue; exceptions are swallowed
            // as in pMaxCreate.
            renneNor.AnalyticsManager.getInstance().reportWithValue(adType, adUnitName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void queryPurchaseRecords() {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        // Asks the manager for the item list; any results arrive through the manager, not as a
        // return value.
        renneNor.AnalyticsManager.getInstance().requestItemList();
    }

    public static void orderHistory(String data) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        // The data string goes unchanged to refreshItemList.
        renneNor.AnalyticsManager.getInstance().refreshItemList(data);
    }

    public static void updateOrderState(String data) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, ""));
        // The order data is handed to the manager's onMessage unchanged.
        renneNor.AnalyticsManager.getInstance().onMessage(data);
    }

    public static void openAppInPlay(final String packageName) {
        ApplicationHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                String takePackageName = "";
                // Fall back to this app's own package when none is given
                if (TextUtils.isEmpty(packageName)) {
                    takePackageName = calvivel.DeviceInfo.getPackageName(ApplicationHolder.getContext());
                }else {
                    takePackageName = packageName;
                }
                // The activity is read when the runnable runs, not when openAppInPlay was called.
                // The manager's client key is read at that point too.
                dalrito.AppHelper.startIntent(ActivityLifecycleManager.getInstance().activity, takePackageName, renneNor.AnalyticsManager.getInstance().getClientKey());
            }
        });
    }

    public static boolean getEnableFunc(String key) {
        // Remote config getters such as this one run synchronously with no logging; the defaults
        // are passed through, and the manager decides when to use them.
        return renneNor.AnalyticsManager.getInstance().getEnableFunc(key);
    }

    public static boolean getBooleanValue(String key, boolean defBool) {
        return renneNor.AnalyticsManager.getInstance().getBooleanValue(key, defBool);
    }

    public static float getNumberValue(String key, float defNum) {
        return renneNor.AnalyticsManager.getInstance().getNumberValue(key, defNum);
    }

    public static String getStringValue(String key, String defStr) {
        return renneNor.AnalyticsManager.getInstance().getStringValue(key, defStr);
    }

    /**
     * Position and size are passed unchanged. isCircular exists only on the adFly variant.
     */
    public static void adFlyShowIconAd(final String id, final int x, final int y, final int width, final int height, final boolean isCircular) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, "") + id);
        ApplicationHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                SolmeMex.AdFacade.adManager().adFlyShowIconAd(id, x, y, width, height, isCircular);
            }
        });
    }

    public static void adFlyHideIconAd(final String id) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, "") + id);
        ApplicationHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                SolmeMex.AdFacade.adManager().adFlyHideIconAd(id);
            }
        });
    }

    /**
     * Loading is posted, so okSpinIsIconReady called right after this can still return false.
     */
    public static void okSpinLoadIconAd(final String id) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, "") + id);
        ApplicationHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                SolmeMex.AdFacade.adManager().okSpinLoadIconAd(id);
            }
        });
    }

    public static boolean okSpinIsIconReady(final String id) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, "") + id);
        // Synchronous query; the result is logged before it is returned.
        boolean result = SolmeMex.AdFacade.adManager().okSpinIsIconReady(id);
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, "") + result);
        return result;
    }

    public static void okSpinShowIconAd(final String id, final int x, final int y, final int width, final int height) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, "") + id);
        ApplicationHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                SolmeMex.AdFacade.adManager().okSpinShowIconAd(id, x, y, width, height);
            }
        });
    }

    public static void okSpinHideIconAd(final String id) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, "") + id);
        ApplicationHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                SolmeMex.AdFacade.adManager().okSpinHideIconAd(id);
            }
        });
    }

    /**
     * Synchronous interactive readiness check, with no handler posting.
     */
    public static boolean okSpinIsInteractiveReady(final String id) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, "") + id);
        return SolmeMex.AdFacade.adManager().okSpinIsInteractiveReady(id);
    }

    /**
     * Posts the open without checking okSpinIsInteractiveReady first.
     */
    public static void okSpinOpenInteractive(final String id) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, "") + id);
        ApplicationHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                SolmeMex.AdFacade.adManager().okSpinOpenInteractive(id);
            }
        });
    }

    /**
     * Same shape as okSpinShowIconAd, routed to the flatAds methods of the ad manager.
     */
    public static void flatAdsShowIconAd(final String id, final int x, final int y, final int width, final int height) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, "") + id);
        ApplicationHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                SolmeMex.AdFacade.adManager().flatAdsShowIconAd(id, x, y, width, height);
            }
        });
    }

    public static void flatAdsHideIconAd(final String id) {
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{ }, "") + id);
        ApplicationHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                SolmeMex.AdFacade.adManager().flatAdsHideIconAd(id);
            }
        });
    }

    public static void forwardEventLog(String eventName, String data, final Object callback) {
        // Goes straight to SdkBootstrap.logEvent with no logging or posting; the callback object
        // is handed over as it is.
        SdkBootstrap.logEvent(eventName, data, callback);
    }

}
