// Stand-in for AppLovin MAX's rewarded-ad listener (ad service, not rebuilt), of the SDK generation that still
// reports the video's start and completion.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onRewardedVideoStarted(MaxAd ad);

    void onRewardedVideoCompleted(MaxAd ad);

    void onUserRewarded(MaxAd ad, MaxReward reward);
}
