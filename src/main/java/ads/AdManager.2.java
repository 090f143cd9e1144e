package ads;

import adunits.BannerAdUnit;
import adunits.InterstitialAdUnit;
import adunits.RewardedAdUnit;

import events.EventSender;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.OCYkZer_jewelhunter_2;
import com.appsflyer.DorriTix_2;
import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private static String TAG = util.StringDecoder.decode(new byte[]{}, "");
    private boolean sdkPriorityApplied = false;
    private boolean iconAdConfigApplied = false;
    // Set when an interstitial is shown in place of a missing rewarded video
    private boolean interstitialRequested = false;
    private callbacks.AdCallback bannerListener = null;
    private callbacks.AdCallback interstitialListener = null;
    private callbacks.AdCallback rewardedListener = null;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void setBannerListener(callbacks.AdCallback listener) {
        bannerListener = listener;
    }

    public void setInterstitialListener(callbacks.AdCallback listener) {
        interstitialListener = listener;
    }

    public void setRewardedListener(callbacks.AdCallback listener) {
        rewardedListener = listener;
    }

    private void logEvent(String event, String placement, String network, String unit) {
        try {
            JSONObject message = new JSONObject();
            JSONObject data = new JSONObject();
            String keyEvent = util.StringDecoder.decode(new byte[]{}, "");
            data.put(keyEvent, event);
            if (!TextUtils.isEmpty(placement)) {
                String keyPlacement =
                    util.StringDecoder.decode(new byte[]{}, "");
                data.put(keyPlacement, placement);
            }
            if (!TextUtils.isEmpty(network)) {
                String keyNet = util.StringDecoder.decode(new byte[]{}, "");
                data.put(keyNet, network);
            }
            if (!TextUtils.isEmpty(unit)) {
                String keyUnit = util.StringDecoder.decode(new byte[]{}, "");
                data.put(keyUnit, unit);
            }
            String messageKey = util.StringDecoder.decode(new byte[]{}, "");
            message.put(messageKey,
                util.StringDecoder.decode(new byte[]{}, ""));
            message.put(
                util.StringDecoder.decode(new byte[]{}, ""),
                data);

            EventSender.send(
                util.StringDecoder.decode(new byte[]{}, ""), message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleSdkPriority(String jsonString) {
        Log.v(TAG, util.StringDecoder.decode(new byte[]{}, ""));
        OCYkZer_jewelhunter_2.v(TAG, util.StringDecoder.decode(
            new byte[]{}, "") + jsonString);
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }

        if (sdkPriorityApplied) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (com.appsflyer.HYunoUM_jewelhunter_2.ValsaZa()
                && jsonObject.has(util.StringDecoder.decode(new byte[]{}, ""))
                && jsonObject.has(util.StringDecoder.decode(new byte[]{}, ""))) {
                JSONArray videoPriority = jsonObject.optJSONArray(util.StringDecoder.decode(new byte[]{}, ""));
                JSONArray miscPriority = jsonObject.optJSONArray(util.StringDecoder.decode(new byte[]{}, ""));
                if (videoPriority != null && videoPriority.length() > 0) {
                    Log.v(TAG,
                        util.StringDecoder.decode(new byte[]{},
                            ""));
                    VideoAdManager.getInstance().setSdkPriority(videoPriority);
                    sdkPriorityApplied = true;
                }

                if (miscPriority != null && miscPriority.length() > 0) {
                    Log.v(TAG,
                        util.StringDecoder.decode(new byte[]{},
                            ""));
                    MediationMiscSdk.setSdkPriority(miscPriority);
                }
            }
        } catch (Exception e) {
            return;
        }
    }

    public void handleIconAdConfig(String jsonString) {
        Log.v(TAG, util.StringDecoder.decode(new byte[]{}, ""));
        OCYkZer_jewelhunter_2.v(TAG, util.StringDecoder.decode(
            new byte[]{}, "") + jsonString);
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }

        if (iconAdConfigApplied) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (com.appsflyer.HYunoUM_jewelhunter_2.ValsaZa()
                && jsonObject.has(util.StringDecoder.decode(new byte[]{}, ""))) {
                JSONArray iconAdConfig = jsonObject.optJSONArray(util.StringDecoder.decode(new byte[]{}, ""));
                if (iconAdConfig != null && iconAdConfig.length() > 0) {
                    Log.v(TAG,
                        util.StringDecoder.decode(new byte[]{},
                            ""));
                    MediationMiscSdk.setIconAdConfig(iconAdConfig);
                    iconAdConfigApplied = true;
                }
            }
        } catch (Exception e) {
            return;
        }
    }

    public void init(Activity activity, ViewGroup container) {
        DorriTix_2.dTAbUes_jewelhunter(activity);
        setupRewardedAds(activity);
        setupInterstitialAds(activity);
        setupBannerAds(activity, container);
    }

    public boolean hasRewardedVideo(String placement) {
        return VideoAdManager.getInstance().hasRewardedVideo(placement)
            || hasInterstitialAd(placement);
    }

    public void logRequested(String placement) {
        String eventName = util.StringDecoder.decode(new byte[]{}, "");
        logEvent(eventName, null, null, placement);
    }

    public void logShown(String placement) {
        String eventName = util.StringDecoder.decode(new byte[]{}, "");
        logEvent(eventName, null, null, placement);
    }

    public void showRewardedOrInterstitial(String placement) {
        if (VideoAdManager.getInstance().hasRewardedVideo(placement)) {
            VideoAdManager.getInstance().showRewardedVideo(placement);
        } else {
            interstitialRequested = true;
            InterstitialAdUnit.getInstance().showInterstitialAd(placement);
        }
    }

    public void showRewardedVideo(String placement) {
        String eventName = util.StringDecoder.decode(new byte[]{}, "");
        logEvent(eventName, null, null, placement);
        if (VideoAdManager.getInstance().hasRewardedVideo(placement)) {
            VideoAdManager.getInstance().showRewardedVideo(placement);
        } else {
            interstitialRequested = true;
            InterstitialAdUnit.getInstance().showInterstitialAd(placement);
        }
    }

    public boolean hasInterstitialAd(String placement) {
        return InterstitialAdUnit.getInstance().hasInterstitialAd(placement);
    }

    public void showInterstitialAd(String placement) {
        interstitialRequested = false;
        InterstitialAdUnit.getInstance().showInterstitialAd(placement);
    }

    public void showBannerAd(int size) {
        BannerAdUnit.getInstance().showBannerAd(size);
    }

    public void removeBannerAd() {
        BannerAdUnit.getInstance().hideBannerAd();
    }

    private void setupRewardedAds(Activity activity) {
        RewardedAdUnit.getInstance().init(activity);

        VideoAdManager.getInstance()
            .setVideoAdList(new rewarded.VideoAdListener() {
                @Override
                public void onRewardedAdShowed(rewarded.VideoAd rewardedAd) {
                    String eventName = util.StringDecoder.decode(new byte[]{}, "");
                    logEvent(eventName,
                        util.StringDecoder.decode(new byte[]{},
                            ""),
                        rewardedAd.getNetwork(), rewardedAd.getPlacement());
                    if (rewardedListener != null) {
                        rewardedListener.onAdShown(rewardedAd.getPlacement());
                    }
                }

                @Override
                public void onRewardedAdCompleted(rewarded.VideoAd rewardedAd) {
                    String eventName = util.StringDecoder.decode(new byte[]{}, "");
                    logEvent(eventName,
                        util.StringDecoder.decode(new byte[]{},
                            ""),
                        rewardedAd.getNetwork(), rewardedAd.getPlacement());
                    if (rewardedListener != null) {
                        rewardedListener.onAdRewarded(rewardedAd.getPlacement());
                    }
                }

                @Override
                public void onRewardedAdClick(rewarded.VideoAd rewardedAd) {
                    if (rewardedListener != null) {
                        rewardedListener.onAdClicked(rewardedAd.getPlacement());
                    }
                }

                @Override
                public void onRewardedAdClosed(rewarded.VideoAd rewardedAd) {
                    if (rewardedListener != null) {
                        rewardedListener.onAdClosed(rewardedAd.getPlacement());
                    }
                    InterstitialAdUnit.getInstance().reload();
                }
            });
    }

    private void setupInterstitialAds(Activity activity) {
        InterstitialAdUnit.getInstance()
            .setListener(
                new adunits.AdUnitListener() {
                    @Override
                    public void onAdLoaded(String placement) {
                        if (interstitialListener != null) {
                            interstitialListener.onAdLoaded(placement);
                        }
                    }

                    @Override
                    public void onAdFailed(String placement) {
                        if (interstitialListener != null) {
                            interstitialListener.onAdFailed(placement);
                        }
                    }

                    @Override
                    public void onAdShown(String placement) {
                        if (interstitialRequested) {
                            String eventName = util.StringDecoder.decode(new byte[]{}, "");
                            String placementName = util.StringDecoder.decode(
                                new byte[]{}, "");
                            String networkName =
                                util.StringDecoder.decode(new byte[]{},
                                    "");
                            logEvent(eventName, placementName, networkName, placement);
                        }
                        if (interstitialListener != null) {
                            interstitialListener.onAdShown(placement);
                        }
                    }

                    @Override
                    public void onAdClicked(String placement) {
                        if (interstitialListener != null) {
                            interstitialListener.onAdClicked(placement);
                        }
                    }

                    @Override
                    public void onAdRewarded(String placement) {
                        if (interstitialListener != null) {
                            interstitialListener.onAdRewarded(placement);
                        }
                    }

                    @Override
                    public void onAdClosed(String placement) {
                        // An interstitial shown in place of a rewarded video still grants the reward
                        if (interstitialRequested) {
                            String eventName = util.StringDecoder.decode(new byte[]{}, "");
                            String placementName = util.StringDecoder.decode(
                                new byte[]{}, "");
                            String networkName =
                                util.StringDecoder.decode(new byte[]{},
                                    "");
                            logEvent(eventName, placementName, networkName, placement);
                            if (rewardedListener != null) {
                                rewardedListener.onAdRewarded(placement);
                                rewardedListener.onAdClosed(placement);
                            }
                        }
                        if (interstitialListener != null) {
                            interstitialListener.onAdClosed(placement);
                        }
                    }

                }
            )
            .init(activity);
    }

    private void setupBannerAds(Activity activity, ViewGroup bannerContainer) {
        BannerAdUnit.getInstance()
            .setListener(new adunits.AdUnitListener() {
                @Override
                public void onAdLoaded(String placement) {
                    if (bannerListener != null) {
                        bannerListener.onAdLoaded(placement);
                    }
                }

                @Override
                public void onAdFailed(String placement) {
                    if (bannerListener != null) {
                        bannerListener.onAdFailed(placement);
                    }
                }

                @Override
                public void onAdShown(String placement) {
                    if (bannerListener != null) {
                        bannerListener.onAdShown(placement);
                    }
                }

                @Override
                public void onAdClicked(String placement) {
                    if (bannerListener != null) {
                        bannerListener.onAdClicked(placement);
                    }
                }

                @Override
                public void onAdRewarded(String placement) {
                    if (bannerListener != null) {
                        bannerListener.onAdRewarded(placement);
                    }
                }

                @Override
                public void onAdClosed(String placement) {
                    if (bannerListener != null) {
                        bannerListener.onAdClosed(placement);
                    }
                }
            })
            .init(activity, bannerContainer);
    }
}
