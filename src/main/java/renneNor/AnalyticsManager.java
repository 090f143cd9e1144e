/*
 * Routes the app's lifecycle callbacks, analytics events, remote-config reads and in-app billing
 * calls through one shared instance, and picks a backend for many calls by asking
 * FeatureSwitches.isUseNewSdk() each time. init should run first: it stores the Application in
 * ApplicationHolder, whose context the first-launch check and every event call read later. The
 * first-launch answer is read from storage once and cached in a static field. Two start timestamps
 * and a page-end counter are instance fields shared by the timing methods, so onPageStart and
 * onStart should come before onPageEnd and onEnd.
 */
package renneNor;

import billing.BillingFacade;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.UmengAnalytics;
import com.appsflyer.FeatureSwitches;
import com.appsflyer.ApplicationHolder;
import com.appsflyer.SdkBootstrap;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import calvivel.Analytics;

/**
 * 统计管理器
 */
public class AnalyticsManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and all callers
     * share the same timers and counter.
     */
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    private AnalyticsManager() {
    }

    /**
     * ApplicationHolder has to be set before checkFirstLaunch, which reaches stored preferences
     * through ApplicationHolder.getContext().
     */
    public void init(Application application) {
        
        ApplicationHolder.init(application);
        // Calling this here caches the flag before anything else asks. Every later call in this
        // process then gets the same answer, even though the stored value is cleared during this
        // call.
        checkFirstLaunch();
        
        ZalriTec.InstallReferrerHelper.getInstance().init(application);
    }
    
    /**
     * Not cached: each method below follows whatever the switch returns at the moment it is
     * called.
     */
    public boolean isUseNewSdk() {
        return FeatureSwitches.isUseNewSdk();
    }

    /**
     * Null means storage has not been read yet. The field is static, so the answer lasts for the
     * whole process.
     */
    private static Boolean firstLaunch = null;
    // The stored flag defaults to true and is cleared on first read, so only the first launch reports true.
    public boolean checkFirstLaunch() {
    	// Only the first call touches storage. Trace: on a fresh install the default true is
    	// returned and false is written, so calls in this process keep returning true. After a
    	// restart the read yields false.
    	if(firstLaunch == null) {
    		String tag = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    		firstLaunch = dalrito.AppHelper.getByKey(ApplicationHolder.getContext(), tag, true);
    		// Written only when the flag was true, so later launches skip the write.
    		if(firstLaunch) dalrito.AppHelper.putAndCommitKey(ApplicationHolder.getContext(), tag, false);
    	}
    	return firstLaunch;
    }
    
    /**
     * Registers the activity with the purchase manager on the new path, or with the store manager
     * on the old one, so both can track it before resume and pause arrive.
     */
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if(isUseNewSdk()) {
            OCYkZer_jewelhunter.PurchaseManager.getInstance().register(activity);
        } else {
            RalreRen.StoreManager.getInstance().register(activity);
        }
    }
    
    /**
     * Posts a resume event on the active backend's bus, then notifies the analytics, tracker and
     * SDK callbacks. BillingFacade.onResume runs only on the new path; the old path resumes
     * StoreManager instead.
     */
    public void onActivityResumed(@NonNull Activity activity) {
        if(isUseNewSdk()) {
            IGYHAOs_jewelhunter.SdkEventBus.get().post(IGYHAOs_jewelhunter.SdkEvent.QDPCQ4z_jewelhunter, null);
            UmengAnalytics.onResume(activity);
            com.appsflyer.GameTracker.onResume();
            BillingFacade.onResume(activity);
            SdkBootstrap.onResume(activity);
            OCYkZer_jewelhunter.PurchaseManager.getInstance().onResume(activity);
        } else {
            sFv3aoc_jewelhunter.AppEventBus.get().post(sFv3aoc_jewelhunter.AppEvent.F1KOvLs_jewelhunter, null);
            UmengAnalytics.onResume(activity);
            com.appsflyer.GameTracker.onResume();
            SdkBootstrap.onResume(activity);
            RalreRen.StoreManager.getInstance().onResume(activity);
        }
    }

    /**
     * Mirrors onActivityResumed with pause events, but neither path calls BillingFacade here.
     */
    public void onActivityPaused(@NonNull Activity activity) {
        if(isUseNewSdk()) {
            IGYHAOs_jewelhunter.SdkEventBus.get().post(IGYHAOs_jewelhunter.SdkEvent.RfRgbUQ_jewelhunter, null);
            UmengAnalytics.onPause(activity);
            com.appsflyer.GameTracker.onPause();
            SdkBootstrap.onPause(activity);
            OCYkZer_jewelhunter.PurchaseManager.getInstance().onPause(activity);
        } else {
            sFv3aoc_jewelhunter.AppEventBus.get().post(sFv3aoc_jewelhunter.AppEvent.XJ4mFSG_jewelhunter, null);
            UmengAnalytics.onPause(activity);
            com.appsflyer.GameTracker.onPause();
            SdkBootstrap.onPause(activity);
            RalreRen.StoreManager.getInstance().onPause(activity);
        }
    }

    /**
     * Both branches call BillingFacade.onDestroy, so the switch does not change the outcome.
     */
    public void onActivityDestroyed(@NonNull Activity activity) {
        if(isUseNewSdk()) {
            BillingFacade.onDestroy(activity);
        } else {
            BillingFacade.onDestroy(activity);
        }
    }

    /**
     * The old path passes one extra decoded string argument to the agent's init; the new path
     * passes only the application.
     */
    public void initSdk(Application application) {
        if(isUseNewSdk()) {
            DorriTix.AnalyticsAgent.init(application);
        } else {
            DorriTix.AnalyticsAgent.init(application, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * Connectivity is read from the application context at call time and sent as the event
     * payload, so subscribers get the current state rather than a stored one.
     */
    public void onNetworkChanged() {
        if(isUseNewSdk()) {
            IGYHAOs_jewelhunter.SdkEventBus.get().post(IGYHAOs_jewelhunter.SdkEvent.ZxTwh9r_jewelhunter, garriNex.DeviceUtils.isNetworkConnected(ApplicationHolder.getContext()));
        } else {
            sFv3aoc_jewelhunter.AppEventBus.get().post(sFv3aoc_jewelhunter.AppEvent.erFlI3l_jewelhunter, garriNex.DeviceUtils.isNetworkConnected(ApplicationHolder.getContext()));
        }
    }

    /**
     * From here through onMessage, both branches call the same singleton, so the result does not
     * depend on the switch.
     */
    public void flush() {
        if(isUseNewSdk()) {
            tracking.TrackingConfigManager.getInstance().checkAndReport();
        } else {
            tracking.TrackingConfigManager.getInstance().checkAndReport();
        }
    }

    public boolean isSdkReady() {
        if(isUseNewSdk()) {
            return tracking.TrackingConfigManager.getInstance().isEnabled();
        } else {
            return tracking.TrackingConfigManager.getInstance().isEnabled();
        }
    }

    public String getClientKey() {
        if(isUseNewSdk()) {
            return tracking.TrackingConfigManager.getInstance().getClientKey();
        } else {
            return tracking.TrackingConfigManager.getInstance().getClientKey();
        }
    }

    public float getScale() {
        if(isUseNewSdk()) {
            return tracking.TrackingConfigManager.getInstance().getPercent();
        } else {
            return tracking.TrackingConfigManager.getInstance().getPercent();
        }
    }

    public float getFloatConfig() {
        if(isUseNewSdk()) {
            return WelveMex.ConfigManager.getInstance().getScore();
        } else {
            return WelveMex.ConfigManager.getInstance().getScore();
        }
    }

    public String getNetworkCountryCode() {
        if(isUseNewSdk()) {
            return WelveMex.NetworkCountry.getInstance().getCountry();
        } else {
            return WelveMex.NetworkCountry.getInstance().getCountry();
        }
    }

    public long getServerTime() {
        if(isUseNewSdk()) {
            return quaterix.TimeSyncManager.getInstance().currentServerTimeMillis();
        } else {
            return quaterix.TimeSyncManager.getInstance().currentServerTimeMillis();
        }
    }

    /**
     * The list is handed over unchanged; this method does no copying and no checks.
     */
    public void reportList(List<Integer> eventList) {
        if(isUseNewSdk()) {
            RalreRen.DataManager.getInstance().requestItems(eventList);
        } else {
            RalreRen.DataManager.getInstance().requestItems(eventList);
        }
    }

    /**
     * Builds a new map for each call. The key entry is always put. The value entry is skipped when
     * TextUtils.isEmpty is true, which covers both null and "". The map then goes through
     * reportWithParams, so it reaches DataManager.requestWithParams.
     */
    public void pMaxCreate(int code, String key, String value) {
        if(isUseNewSdk()) {
            Map<String, String> eventData = new HashMap<>();
            eventData.put(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), key);
            if(!TextUtils.isEmpty(value)) eventData.put(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), value);
            reportWithParams(code, eventData);
        } else {
            Map<String, String> eventData = new HashMap<>();
            eventData.put(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), key);
            if(!TextUtils.isEmpty(value)) eventData.put(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), value);
            reportWithParams(code, eventData);
        }
    }

    public void reportWithParams(int code, Map<String, String> eventData) {
        if(isUseNewSdk()) {
            RalreRen.DataManager.getInstance().requestWithParams(code, eventData);
        } else {
            RalreRen.DataManager.getInstance().requestWithParams(code, eventData);
        }
    }

    public void reportWithValue(int code, String eventData) {
        if(isUseNewSdk()) {
            RalreRen.DataManager.getInstance().requestWithParam(code, eventData);
        } else {
            RalreRen.DataManager.getInstance().requestWithParam(code, eventData);
        }
    }

    public void requestItemList() {
        if(isUseNewSdk()) {
            RalreRen.DataManager.getInstance().requestItemList();
        } else {
            RalreRen.DataManager.getInstance().requestItemList();
        }
    }

    public void refreshItemList(String id) {
        if(isUseNewSdk()) {
            RalreRen.DataManager.getInstance().refreshItemList(id);
        } else {
            RalreRen.DataManager.getInstance().refreshItemList(id);
        }
    }

    public void onMessage(String id) {
        if(isUseNewSdk()) {
            RalreRen.DataManager.getInstance().onMessage(id);
        } else {
            RalreRen.DataManager.getInstance().onMessage(id);
        }
    }

    /**
     * Both timestamps start at construction time. An end call made before its matching start
     * therefore measures from the moment the singleton was created.
     */
    private long pageStartTime = System.currentTimeMillis();
    private long resumeStartTime = System.currentTimeMillis();
    /**
     * Resets the page timer and logs one event. On the first launch it logs a second event as
     * well.
     */
    public void onPageStart() {
        pageStartTime = System.currentTimeMillis();
        String appKey = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
        MobclickAgent.onEvent(ApplicationHolder.getContext(), appKey);
        if(checkFirstLaunch()) {
            appKey = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
            MobclickAgent.onEvent(ApplicationHolder.getContext(), appKey);
        }
    }
    /**
     * Resets the timer that onEnd measures from; the event logging follows the same pattern as
     * onPageStart.
     */
    public void onStart() {
        resumeStartTime = System.currentTimeMillis();
        String appKey = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
        MobclickAgent.onEvent(ApplicationHolder.getContext(), appKey);
        if(checkFirstLaunch()) {
            appKey = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
            MobclickAgent.onEvent(ApplicationHolder.getContext(), appKey);
        }
    }
    public void onEnd() {
        // Trace: onStart at 1000 ms and onEnd at 46000 ms give a duration of 45000. The (int) cast
        // keeps only the low 32 bits, so the value is exact only for durations under about 24.8
        // days.
        long duration = System.currentTimeMillis() - resumeStartTime;
        // Passes 60 * 1000 = 60000 as the bound argument of onEventValueIfInRange. The null
        // argument is passed as is.
        Analytics.onEventValueIfInRange(ApplicationHolder.getContext(), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), null, (int)duration, 60 * 1000);
        String appKey = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
        MobclickAgent.onEvent(ApplicationHolder.getContext(), appKey);
        // On the first launch the duration is reported a second time, under a different decoded
        // event name.
        if(checkFirstLaunch()) {
            appKey = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
            MobclickAgent.onEvent(ApplicationHolder.getContext(), appKey);
            Analytics.onEventValueIfInRange(ApplicationHolder.getContext(), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), null, (int)duration, 60 * 1000);
        }
    }
    /**
     * Logs one event, plus a second one on the first launch; onEventSimple and onClick repeat the
     * same pattern.
     */
    public void onEvent() {
        String appKey = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
        MobclickAgent.onEvent(ApplicationHolder.getContext(), appKey);
        if(checkFirstLaunch()) {
            appKey = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
            MobclickAgent.onEvent(ApplicationHolder.getContext(), appKey);
        }
    }
    public void onEventSimple() {
        String appKey = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
        MobclickAgent.onEvent(ApplicationHolder.getContext(), appKey);
        if(checkFirstLaunch()) {
            appKey = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
            MobclickAgent.onEvent(ApplicationHolder.getContext(), appKey);
        }
    }
    public void onClick() {
        String appKey = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
        MobclickAgent.onEvent(ApplicationHolder.getContext(), appKey);
        if(checkFirstLaunch()) {
            appKey = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
            MobclickAgent.onEvent(ApplicationHolder.getContext(), appKey);
        }
    }
    /**
     * Counts onPageEnd calls. It is never reset, so the check against 1 holds only for the first
     * page end in the process.
     */
    private int resumeCount = 0;
    public void onPageEnd() {
        resumeCount++;
        // Measured from the last onPageStart, or from the creation of the instance if onPageStart
        // was never called.
        long duration = System.currentTimeMillis() - pageStartTime;
        String appKey = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
        MobclickAgent.onEvent(ApplicationHolder.getContext(), appKey);
        // The duration is only reported for the first page end.
        if(resumeCount == 1) Analytics.onEventValueIfInRange(ApplicationHolder.getContext(), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), null, (int)duration, 60 * 1000);
        if(checkFirstLaunch()) {
            appKey = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
            MobclickAgent.onEvent(ApplicationHolder.getContext(), appKey);
            // On the first launch the first page end also reports the duration under a second
            // decoded name.
            if(resumeCount == 1) Analytics.onEventValueIfInRange(ApplicationHolder.getContext(), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), null, (int)duration, 60 * 1000);
        }
    }




















    /**
     * 统计事件
     */
    public void reportEvent(String eventCode, boolean force, String json, String data) {
        
        // Delegates straight to StatisticsReporter without checking the switch, so both backends
        // take the same path.
        StatisticsReporter.getInstance().report(eventCode, force, json, data);
    }

    /**
     * Both branches ask EventSender to send everything it has queued.
     */
    public void sync() {
        if(isUseNewSdk()) {
            client.EventSender.getInstance().requestAll();
        } else {
            client.EventSender.getInstance().requestAll();
        }
        
    }

    /**
     * These config getters pass the key, and the caller's default where there is one, straight to
     * ConfigManager. Both branches are identical, so the defaults come back exactly as
     * ConfigManager handles them.
     */
    public boolean getEnableFunc(String key) {
        if(isUseNewSdk()) {
            return WelveMex.ConfigManager.getInstance().getEnableFunc(key);
        } else {
            return WelveMex.ConfigManager.getInstance().getEnableFunc(key);
        }
        
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        if(isUseNewSdk()) {
            return WelveMex.ConfigManager.getInstance().getBooleanValue(key, defaultValue);
        } else {
            return WelveMex.ConfigManager.getInstance().getBooleanValue(key, defaultValue);
        }
            
    }

    public float getNumberValue(String key, float defaultValue) {
        if(isUseNewSdk()) {
            return WelveMex.ConfigManager.getInstance().getNumberValue(key, defaultValue);
        } else {
            return WelveMex.ConfigManager.getInstance().getNumberValue(key, defaultValue);
        }
        
    }

    public String getStringValue(String key, String defaultValue) {
        if(isUseNewSdk()) {
            return WelveMex.ConfigManager.getInstance().getStringValue(key, defaultValue);
        } else {
            return WelveMex.ConfigManager.getInstance().getStringValue(key, defaultValue);
        }
        
    }


    /**
     * Reports billing readiness from whichever manager is active, so the answer can change if the
     * switch flips after registration.
     */
    public boolean isBillingInitSuccess() {
        if(isUseNewSdk()) {
            return OCYkZer_jewelhunter.PurchaseManager.getInstance().isBillingInitSuccess();
        } else {
            return RalreRen.StoreManager.getInstance().isBillingInitSuccess();
        }
        
    }

    /**
     * The new path starts the purchase through the static BillingFacade rather than
     * PurchaseManager; the old path uses StoreManager.
     */
    public void launchBillingFlow(String productId) {
        if(isUseNewSdk()) {
            BillingFacade.launchBillingFlow(productId);
        } else {
            RalreRen.StoreManager.getInstance().launchBillingFlow(productId);
        }
        
    }

    /**
     * The purchase JSON string is passed unchanged to the active backend, which does the
     * consuming.
     */
    public void consumeBillingIapPurchase(String json) {
        if(isUseNewSdk()) {
            OCYkZer_jewelhunter.PurchaseManager.getInstance().consumeBillingIapPurchase(json);
        } else {
            RalreRen.StoreManager.getInstance().consumeBillingIapPurchase(json);
        }
        
    }
}
