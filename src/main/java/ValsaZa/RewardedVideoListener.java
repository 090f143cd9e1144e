/*
 * Receives a rewarded ad's shown, closed, completed and click callbacks from its provider.
 */
package ValsaZa;

public interface RewardedVideoListener {
    void onRewardedAdShowed(AdProvider ad);
    void onRewardedAdClosed(AdProvider ad);
    void onRewardedAdCompleted(AdProvider ad);
    void onRewardedAdClick(AdProvider ad);
}
