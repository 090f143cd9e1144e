// Part of the AppLovin MAX stand-in (ad service, not rebuilt): what its interstitial and rewarded ad share. loadAd
// answers onAdLoaded, or onAdLoadFailed for an empty unit id; showAd of a loaded ad calls displayed, revenue paid,
// the rewarded steps and hidden in that order, and of an unloaded one onAdDisplayFailed. Callbacks come on the main looper.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

abstract class FullscreenAd {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    final String adUnitId;
    MaxAdRevenueListener revenueListener;
    private boolean ready;

    FullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    abstract MaxAdListener listener();

    void rewarded(MaxAd ad) {
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        MAIN.post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                listener().onAdLoadFailed(adUnitId, error("empty ad unit id"));
            } else {
                ready = true;
                listener().onAdLoaded(ad(adUnitId, null));
            }
        });
    }

    public void showAd() {
        showAd(null);
    }

    public void showAd(String placement) {
        final MaxAd ad = ad(adUnitId, placement);
        if (!ready) {
            MAIN.post(() -> listener().onAdDisplayFailed(ad, error("ad not ready")));
            return;
        }
        ready = false;
        MAIN.post(() -> {
            listener().onAdDisplayed(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            rewarded(ad);
            listener().onAdHidden(ad);
        });
    }

    static MaxAd ad(final String adUnitId, final String placement) {
        return new MaxAd() {
            public String getAdUnitId() { return adUnitId; }
            public String getNetworkName() { return "AppLovin"; }
            public String getNetworkPlacement() { return placement; }
            public double getRevenue() { return 0; }
        };
    }

    static MaxError error(final String info) {
        return () -> info;
    }
}
