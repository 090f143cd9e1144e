/*
 * Loads an AdMob app-open ad and shows it when the app process returns to the foreground. The
 * constructor registers the object in two ways: as activity lifecycle callbacks, which track the
 * current activity, and as a process lifecycle observer, whose ON_START handler calls
 * showAdIfAvailable. That method shows the loaded ad on the tracked activity, or otherwise starts
 * fetchAd. The load callback stores the ad, and dismissing the ad clears it and fetches another.
 * recycle undoes both registrations.
 */
package com.appsflyer.ad.ctrl.admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import dTAbUes_jewelhunter.StringDecoder;

public class AdmobAppOpenAd implements Application.ActivityLifecycleCallbacks,
        LifecycleObserver {

    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    private String adUnitId = "";
    private final Application myApplication;
    private AppOpenAd appOpenAd = null;
    private Activity currentActivity;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Static, so an ad shown by one instance blocks showAdIfAvailable in every other instance
     * until it is dismissed.
     */
    private static boolean isShowingAd = false;

    public AdmobAppOpenAd(Application myApplication, String unitId) {
        this.adUnitId = unitId;
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * A new id only affects the next fetchAd call; an ad that is already loaded is kept.
     */
    public void updateUnitId(String unitId) {
        if (TextUtils.isEmpty(unitId)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        } else if (TextUtils.equals(unitId, this.adUnitId)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        this.adUnitId = unitId;
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    /**
     * Clearing the id makes any later fetchAd return early; an ad that is already loaded is not
     * released.
     */
    public void recycle() {
        this.adUnitId = "";
        this.myApplication.unregisterActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Needs both a loaded ad and a tracked activity. If the tracked activity was destroyed, this
     * returns false even with an ad held, and fetchAd will load again and overwrite it.
     */
    public boolean isAdAvailable() {
        if (this.appOpenAd != null && currentActivity != null) {
            return true;
        }
        return false;
    }

    public void fetchAd() {
        if (myApplication == null) {
            return;
        }
        // Skips loading when no id is set or the id equals a fixed decoded value that is treated
        // as not configured.
        if (TextUtils.isEmpty(adUnitId)
                || TextUtils.equals(adUnitId, StringDecoder.decode(new byte[]{}, ""))) {
            return;
        }
        // Prevents a second load from replacing an ad that is ready to show.
        if (isAdAvailable()) {
            return;
        }
        // On load failure appOpenAd stays null, so the next foreground start takes the else branch
        // of showAdIfAvailable and retries.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                setAppOpenAd(ad);
            }

            /**
             * Sets the app open ad for the ad manager.
             *
             * @param ad The app open ad.
             */
            public void setAppOpenAd(AppOpenAd ad) {
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        };
        // The load is asynchronous: appOpenAd is only set later in onAdLoaded, so a check right
        // after fetchAd still finds no ad.
        AppOpenAd.load(
                myApplication,
                adUnitId,
                getAdRequest(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                this.loadCallback);
    }

    public void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.v(StringDecoder.decode(new byte[]{}, ""),
                                    StringDecoder.decode(new byte[]{}, ""));
                            // Must be cleared before fetchAd, or isAdAvailable would still be true
                            // and fetchAd would return without loading.
                            appOpenAd = null;
                            isShowingAd = false;

                            fetchAd();
                        }

                        // Both appOpenAd and isShowingAd are left unchanged here, so the same ad
                        // is tried again on the next start.
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.v(StringDecoder.decode(new byte[]{}, ""),
                                    StringDecoder.decode(new byte[]{}, ""));
                            // Set only once the ad is on screen, not when show is called.
                            isShowingAd = true;
                        }

                        @Override
                        public void onAdImpression() {
                            Log.v(StringDecoder.decode(new byte[]{}, ""),
                                    StringDecoder.decode(new byte[]{}, ""));
                        }

                        @Override
                        public void onAdClicked() {
                            Log.v(StringDecoder.decode(new byte[]{}, ""),
                                    StringDecoder.decode(new byte[]{}, ""));
                        }
                    };
            // Attached before show so that dismissal resets the state and triggers the next load.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        } else {
            Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
            fetchAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // An unused callback.
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Tracked on both start and resume so the ad opens over the activity that is visible.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // An unused callback.
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // An unused callback.
    }

    @Override
    public void onActivitySaveInstanceState(
            Activity activity, Bundle bundle) {
        // An unused callback.
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the tracked activity itself is destroyed; destroying any other
        // activity keeps the reference.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    /**
     * Fires once when the first activity of the process starts, not on every activity change.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    public void onAppForegrounded() {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
    }
}
