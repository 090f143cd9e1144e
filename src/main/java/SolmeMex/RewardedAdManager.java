/*
 * Keeps one shared rewarded-ad controller around a raldaLio.RewardedAdWrapper. setAdUnitId
 * followed by init, or a call to updateAdUnitId, creates the wrapper and starts a load.
 * hasRewardedVideo and showRewardedVideo gate each display. An anonymous MaxRewardedAdListener
 * passes every ad event to the optional ads.AdEventListener, tagged with currentPlacement. A
 * failed load or failed display schedules a delayed reload with exponential backoff on the app
 * Handler, while a successful load, display or hide resets that backoff.
 */
package SolmeMex;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class RewardedAdManager {
    /**
     * Created eagerly and exposed only through getInstance, since the constructor is private.
     */
    private static final RewardedAdManager INSTANCE = new RewardedAdManager();

    private raldaLio.RewardedAdWrapper rewardedAd;
    private String adUnitId = "";
    /**
     * Counts consecutive retries and serves as the exponent in retryLoadAd; resetRetryAttempt sets
     * it back to zero.
     */
    private int retryAttempt = 0;
    /**
     * Set when an ad is displayed and cleared when it is hidden, so zero means no display is
     * pending a hide.
     */
    private long lastDisplayedTime = 0L;

    private ads.AdEventListener listener = null;
    public static String currentPlacement = "";

    private static String   TAG = "";
    static {
        TAG = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    }

    private RewardedAdManager() {
    }

    public static RewardedAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only starts a load, so adUnitId must already be set; with an empty id, loadRewardedAd logs
     * and returns, rewardedAd stays null, and hasRewardedVideo keeps returning false.
     */
    public RewardedAdManager init(Activity activity) {
        loadRewardedAd(activity);
        return this;
    }

    public boolean hasRewardedVideo(String placement) {
        if (rewardedAd == null)
            return false;

        if (rewardedAd.isReady())
            return true;

        // Reload if an ad was displayed long ago and never reported as hidden
        if (lastDisplayedTime > 0 && System.currentTimeMillis() - lastDisplayedTime > 45000L) {
            // Clearing the timestamp first makes the stale reload fire once per display: shown at
            // t, a query at t+50s reloads, a later query does not.
            lastDisplayedTime = 0L;
            rewardedAd.loadAd();
        }
        return false;
    }

    public void showRewardedVideo(String placement) {
        if (!hasRewardedVideo(placement))
            return;

        // Stored before showAd so the callbacks raised during this display report this placement.
        currentPlacement = placement;
        rewardedAd.showAd(placement);
    }

    public RewardedAdManager setListener(ads.AdEventListener newListener) {
        listener = newListener;
        return this;
    }

    /**
     * Only stores the id; unlike updateAdUnitId it does not start a load.
     */
    public RewardedAdManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public RewardedAdManager updateAdUnitId(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
            return this;
        }
        if (TextUtils.equals(adUnitId, this.adUnitId)) {
            Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
            return this;
        }

        this.adUnitId = adUnitId;
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));

        // Reloads with the Activity from TJBdp4Z_jewelhunter.AppContext rather than one passed in
        // by the caller.
        loadRewardedAd(TJBdp4Z_jewelhunter.AppContext.getActivity());
        return this;
    }

    private void loadRewardedAd(Activity activity) {
        try {
            if (TextUtils.isEmpty(adUnitId)) {
                Log.e(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
                return;
            }

            if (TextUtils.equals(adUnitId, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                Log.e(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
                return;
            }

            rewardedAd = raldaLio.RewardedAdWrapper.getInstance(adUnitId, activity);
            // The listener is attached before the first loadAd, so the callbacks from that load
            // reach it.
            rewardedAd.setListener(new MaxRewardedAdListener() {
                @Override
                public void onUserRewarded(MaxAd ad, MaxReward reward) {
                    if (listener != null)
                        listener.onAdRewarded(currentPlacement);
                }

                @Override
                public void onAdLoaded(MaxAd ad) {
                    if (listener != null)
                        listener.onAdLoaded(currentPlacement);

                    // A later failure then starts the backoff again at one second.
                    resetRetryAttempt();
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    Log.e(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""),
                            dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "")
                            + error.getAdLoadFailureInfo());

                    if (listener != null)
                        listener.onAdFailed(currentPlacement);

                    retryLoadAd();
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    // This timestamp feeds the 45-second stale check in hasRewardedVideo.
                    lastDisplayedTime = System.currentTimeMillis();

                    if (listener != null)
                        listener.onAdShown(currentPlacement);

                    resetRetryAttempt();
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    lastDisplayedTime = 0L;

                    if (listener != null)
                        listener.onAdClosed(currentPlacement);

                    resetRetryAttempt();
                    // The next ad is requested as soon as this one closes, so it can be ready for
                    // the following show.
                    if (rewardedAd != null)
                        rewardedAd.loadAd();
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    if (listener != null)
                        listener.onAdClicked(currentPlacement);
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad,
                                              MaxError error) {
                    Log.e(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""),
                            dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "")
                            + error.getAdLoadFailureInfo());
                    // Unlike a load failure, a display failure does not notify the listener; it
                    // only schedules a retry.
                    retryLoadAd();
                }

                @Override
                public void onRewardedVideoStarted(MaxAd ad) {
                }

                @Override
                public void onRewardedVideoCompleted(MaxAd ad) {
                }
            });

            rewardedAd.loadAd();
        } catch (Exception e) {
            // Any exception during setup is printed and swallowed, which leaves rewardedAd as it
            // was before the call.
            e.printStackTrace();
        }
    }

    // Exponential backoff of 2^attempt seconds, the exponent capped at 9
    private void retryLoadAd() {
        if (retryAttempt > 9)
            retryAttempt = 9;

        // Math.pow returns a double that is cast to int before the multiplication: attempt 0 gives
        // 1000 ms, attempt 3 gives 8000 ms, and the capped attempt 9 gives 512000 ms.
        int delay = (int)Math.pow(2, retryAttempt) * 1000;
        TJBdp4Z_jewelhunter.AppContext.getHandler().postDelayed(loadRunnable, delay);
        // Incremented after scheduling, so the counter can reach 10, and the next call clamps it
        // back to 9.
        retryAttempt++;
    }

    private void resetRetryAttempt() {
        retryAttempt = 0;
    }

    private final Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            // rewardedAd is read when the delay ends, so the wrapper current at that moment is the
            // one that loads.
            if (rewardedAd != null)
                rewardedAd.loadAd();
        }
    };
}
