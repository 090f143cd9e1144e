// Stand-in for AppLovin MAX's interstitial (ad service, not rebuilt); see FullscreenAd for what it answers.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends FullscreenAd {
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    MaxAdListener listener() {
        return listener;
    }
}
