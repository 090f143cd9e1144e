/*
 * Turns ad and billing events into info log lines, and forwards a subset of the ad events to the
 * game's listener. Every public method logs first and only then calls the listener, so a failure
 * inside the listener comes after the line is written.
 */
package bridge;

import android.util.Log;

import java.util.List;

/**
 * Hands the game the events of the ad facade (ads.AdManager) and of billing. Each event is written to the log under
 * this class's name; those the game's listener (EllaTec.GameNotifier's) has a callback for go to it too.
 */
public class GameBridge {
    private static final String TAG = GameBridge.class.getSimpleName();
    private static final GameBridge INSTANCE = new GameBridge();

    public static GameBridge getInstance() {
        return INSTANCE;
    }

    private void send(String event, Object data) {
        // Logs the event name and payload separated by a tab, e.g. name onBannerAdShown with
        // payload main; lists print through their toString.
        Log.i(TAG, event + '\t' + data);
    }

    /**
     * Looked up on every call, so a listener swapped in later is the one reached.
     */
    private static EllaTec.GameListener game() {
        return EllaTec.GameNotifier.getInstance().getListener();
    }

    public void onMessage(String message) { send("onMessage", message); }

    /**
     * The shown event reaches the game as onRewardedVideoAdOpened.
     */
    public void onRewardedVideoAdShown(String placement) { send("onRewardedVideoAdShown", placement); game().onRewardedVideoAdOpened(placement); }

    public void onRewardedVideoAdClosed(String placement) { send("onRewardedVideoAdClosed", placement); game().onRewardedVideoAdClosed(placement); }

    /**
     * Click and reward events for rewarded video are logged only.
     */
    public void onRewardedVideoAdClicked(String placement) { send("onRewardedVideoAdClicked", placement); }

    public void onRewardedVideoAdRewarded(String placement) { send("onRewardedVideoAdRewarded", placement); }

    public void onInterstitialAdShown(String placement) { send("onInterstitialAdShown", placement); game().onInterstitialAdShown(placement); }

    /**
     * Interstitial and banner close events are logged only.
     */
    public void onInterstitialAdClosed(String placement) { send("onInterstitialAdClosed", placement); }

    public void onInterstitialAdClicked(String placement) { send("onInterstitialAdClicked", placement); game().onInterstitialAdClicked(placement); }

    public void onBannerAdShown(String placement) { send("onBannerAdShown", placement); game().onBannerAdShown(placement); }

    public void onBannerAdClosed(String placement) { send("onBannerAdClosed", placement); }

    public void onBannerAdClicked(String placement) { send("onBannerAdClicked", placement); game().onBannerAdClicked(placement); }

    /**
     * Billing events from here to the end are logged only and never reach the game listener.
     */
    public void setProducts(List<?> items) { send("setProducts", items); }

    public void setSubscriptions(List<?> items) { send("setSubscriptions", items); }

    public void deliverItems(List<?> items) { send("deliverItems", items); }

    public void setOwnedItems(List<?> items) { send("setOwnedItems", items); }

    public void onInappProductsLoaded(List<?> items) { send("onInappProductsLoaded", items); }

    public void onSubscriptionProductsLoaded(List<?> items) { send("onSubscriptionProductsLoaded", items); }

    public void onUnconsumedPurchases(List<?> items) { send("onUnconsumedPurchases", items); }

    public void onActiveSubscriptions(List<?> items) { send("onActiveSubscriptions", items); }
}
