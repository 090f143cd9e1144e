/*
 * Wraps an AppLovin MAX interstitial ad so that one caller-supplied ad listener and one revenue
 * listener can be attached or swapped at any time after construction, while the wrapper's own
 * listeners stay registered with the ad object. Each ad event is forwarded to the caller's
 * listener when one is set. Displayed, hidden, clicked and revenue-paid events are also passed to
 * AdReporter.report with two decoded strings and the ad. Readiness, load and show calls go
 * straight to the underlying ad.
 */
package ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import raldaLio.AdReporter;
import strings.StringDecoder;

public class InterstitialAdHelper {
    /**
     * Created once in the constructor; every public method delegates to it.
     */
    private MaxInterstitialAd interstitialAd;

    /**
     * Null until setListener is called, so events before then reach no caller listener.
     */
    private MaxAdListener adListener;
    private MaxAdRevenueListener revenueListener;

    public InterstitialAdHelper(String adUnitId, Activity activity) {
        interstitialAd = new MaxInterstitialAd(adUnitId, activity);
        // Registers a fixed internal listener once, so later setListener calls change the target
        // without registering anything new with the SDK.
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (adListener != null ) {
                    adListener.onAdLoaded(ad);
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                if (adListener != null ) {
                    adListener.onAdLoadFailed(adUnitId, error);
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (adListener != null ) {
                    adListener.onAdDisplayed(ad);
                }
                // Runs after the caller's callback and whether or not a listener is set, so every
                // display is reported.
                AdReporter.report(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if (adListener != null ) {
                    adListener.onAdHidden(ad);
                }
                AdReporter.report(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (adListener != null ) {
                    adListener.onAdClicked(ad);
                }
                AdReporter.report(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                if (adListener != null ) {
                    adListener.onAdDisplayFailed(ad, error);
                }
            }
        });
        // Uses the same forwarding pattern as the ad listener, with revenue events always
        // reported.
        interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                if (revenueListener != null) {
                    revenueListener.onAdRevenuePaid(ad);
                }
                AdReporter.report(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad);
            }
        });
    }

    /**
     * Defines whether the ad is ready to be shown or not.
     */
    public boolean isReady() {
        return interstitialAd.isReady();
    }

    /**
     * Loads an interstitial ad.
     */
    public void loadAd() {
        interstitialAd.loadAd();
    }

    /**
     * Shows an interstitial ad.
     */
    public void showAd() {
        interstitialAd.showAd();
    }

    /**
     * Shows an interstitial ad.
     *
     * @param placement The placement to associate with the ad.
     */
    public void showAd(String placement) {
        interstitialAd.showAd(placement);
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding while reporting continues.
     */
    public void setListener(MaxAdListener listener) {
        this.adListener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }
}
