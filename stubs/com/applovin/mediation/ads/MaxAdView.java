// Stand-in for AppLovin MAX's banner view (ad service, not rebuilt): a plain coloured view labelled with its unit id.
// loadAd answers onAdLoaded,
// or onAdLoadFailed for an empty unit id, and when the view is on screen also displayed and revenue paid; starting
// auto refresh after a stop loads again. Callbacks come on the main looper.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean autoRefresh = true;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
        setBackgroundColor(Color.rgb(255, 193, 7));
        setContentDescription(adUnitId);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void loadAd() {
        FullscreenAd.MAIN.post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                listener.onAdLoadFailed(adUnitId, FullscreenAd.error("empty ad unit id"));
                return;
            }
            MaxAd ad = FullscreenAd.ad(adUnitId, null);
            listener.onAdLoaded(ad);
            if (getParent() != null) {
                listener.onAdDisplayed(ad);
                if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            }
        });
    }

    public void startAutoRefresh() {
        if (!autoRefresh) {
            autoRefresh = true;
            loadAd();
        }
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }
}
