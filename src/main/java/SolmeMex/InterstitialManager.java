/*
 * Holds one interstitial helper, reloads it after every close and retries failed loads with
 * growing delays. init and setAdUnitId both go through loadAd, which builds a helper for the
 * current ad unit and attaches a listener. Callbacks forward to the optional AdEventListener,
 * tagged with the placement last passed to showInterstitialAd. Showing happens only when the
 * helper reports ready, and display or close stamps lastShownTime. retryAttempt is shared by
 * scheduleRetry and resetRetry; a successful load, display or close resets it.
 */
package SolmeMex;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.Date;

import TJBdp4Z_jewelhunter.AppContext;
import dTAbUes_jewelhunter.StringDecoder;
import ads.AdEventListener;
import ads.InterstitialAdHelper;

public class InterstitialManager {

    private InterstitialAdHelper interstitialAd;
    private long lastShownTime = 0;
    private AdEventListener listener = null;
    private String adUnitId = "";
    private int retryAttempt = 0;

    private static String TAG = "";

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    private InterstitialManager() {
    }

    private final static InterstitialManager INSTANCE = new InterstitialManager();

    public static InterstitialManager getInstance() {
        return INSTANCE;
    }

    public InterstitialManager init(Activity activity) {
        loadAd(activity);
        return this;
    }

    /**
     * False until loadAd has built a helper, then whatever the helper's isReady reports.
     */
    public boolean hasInterstitialAd(String placement) {
        if (interstitialAd == null) {
            return false;
        }
        return interstitialAd.isReady();
    }

    /**
     * Static and set just before showing, so callbacks from that show report it; callbacks fired
     * before any show report an empty string.
     */
    public static String lastPlacement = "";

    public void showInterstitialAd(String placement) {
        if (this.hasInterstitialAd(placement)) {
            lastPlacement = placement;
            interstitialAd.showAd(placement);
        }
    }

    public long getLastShownTime() {
        return lastShownTime;
    }

    public void updateLastShownTime() {
        // Wall-clock milliseconds since the epoch, set on both display and close.
        lastShownTime = new Date().getTime();
    }

    public InterstitialManager setListener(AdEventListener listener) {
        this.listener = listener;
        return this;
    }

    public InterstitialManager withAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    /**
     * Unlike the banner manager, a changed ad unit reloads at once on the calling thread, using
     * the activity from AppContext.
     */
    public InterstitialManager setAdUnitId(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return this;
        }
        if (TextUtils.equals(adUnitId, this.adUnitId)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return this;
        }
        this.adUnitId = adUnitId;
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        loadAd(AppContext.getActivity());
        return this;
    }

    private void loadAd(Activity activity) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        if (TextUtils.equals(adUnitId, StringDecoder.decode(new byte[]{}, ""))) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        // Each call replaces any previous helper with a new one for the current ad unit.
        interstitialAd = new InterstitialAdHelper(adUnitId, activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
                if (listener != null) {
                    listener.onAdLoaded(lastPlacement);
                }
                resetRetry();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
                if (listener != null) {
                    listener.onAdFailed(lastPlacement);
                }
                scheduleRetry();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (listener != null) listener.onAdShown(lastPlacement);
                updateLastShownTime();
                resetRetry();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                resetRetry();
                // The retry counter is reset first, then the next ad is requested straight after a
                // close.
                if (interstitialAd != null) interstitialAd.loadAd();
                if (listener != null) listener.onAdClosed(lastPlacement);
                updateLastShownTime();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null) listener.onAdClicked(lastPlacement);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
                // A display failure also schedules a delayed reload, sharing the counter with load
                // failures.
                scheduleRetry();
            }
        });
        interstitialAd.loadAd();
    }

    // Reloads after a delay of 2^attempt seconds, the exponent capped at 9
    private void scheduleRetry() {
        if (retryAttempt > 9)
            retryAttempt = 9;
        // Attempts 0, 1 and 2 wait 1, 2 and 4 seconds. Once retryAttempt reaches 10 it is clamped
        // back to 9, so each later retry waits 2^9 * 1000 = 512000 ms.
        int delayMillis = (int) Math.pow(2, retryAttempt) * 1000;
        // The runnable runs on the shared handler and reloads whichever helper is current when it
        // fires.
        AppContext.getHandler().postDelayed(retryRunnable, delayMillis);
        retryAttempt++;
    }

    private void resetRetry() {
        retryAttempt = 0;
    }

    /**
     * Reads the field when it runs, so a retry pending across setAdUnitId loads the new helper,
     * not the old one.
     */
    private final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            if (interstitialAd != null) {
                interstitialAd.loadAd();
            }
        }
    };
}
