package ma2oyo9_jewelhunter;

import android.content.Context;

import SolmeMex.RewardedAdManager;

/**
 * A rewarded-video provider of the priority list over the MAX rewarded ad that SolmeMex.RewardedAdManager keeps.
 * The provider that shows the ad takes its events, counts the show against its limits and hands them on.
 */
public class DefaultAdProvider extends ValsaZa.AdProvider implements ads.AdEventListener {

    public DefaultAdProvider(Context context, String name) {
        super(context, name);
        setNetwork(name);
    }

    @Override
    public boolean isVideoReady() {
        return RewardedAdManager.getInstance().hasRewardedVideo(getPlacement());
    }

    @Override
    public void showVideoAd(String placement) {
        RewardedAdManager.getInstance().setListener(this);
        RewardedAdManager.getInstance().showRewardedVideo(placement);
    }

    @Override
    public void load() {
        RewardedAdManager.getInstance().init(TJBdp4Z_jewelhunter.AppContext.getActivity());
    }

    @Override
    public void onAdLoaded(String placement) {
    }

    @Override
    public void onAdFailed(String placement) {
    }

    @Override
    public void onAdShown(String placement) {
        addShowCount();
        if (getListener() != null) getListener().onRewardedAdShowed(this);
    }

    @Override
    public void onAdClicked(String placement) {
        if (getListener() != null) getListener().onRewardedAdClick(this);
    }

    @Override
    public void onAdClosed(String placement) {
        if (getListener() != null) getListener().onRewardedAdClosed(this);
    }

    @Override
    public void onAdRewarded(String placement) {
        if (getListener() != null) getListener().onRewardedAdCompleted(this);
    }
}
