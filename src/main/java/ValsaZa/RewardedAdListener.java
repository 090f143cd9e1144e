package ValsaZa;

public interface RewardedAdListener {
    void onRewardedAdShowed(BaseRewardedAd ad);
    void onRewardedAdClosed(BaseRewardedAd ad);
    void onRewardedAdCompleted(BaseRewardedAd ad);
    void onRewardedAdClick(BaseRewardedAd ad);
}
