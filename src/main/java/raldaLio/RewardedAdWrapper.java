/*
 * Keeps one wrapper per ad unit ID in a static map, each around the MAX rewarded ad for that unit.
 * Construction registers internal ad and revenue listeners once; they forward each event to the
 * caller's current listener, and reward, display, hide, click and revenue events are also passed
 * to AdReporter.report. Callers obtain a wrapper through getInstance, set listeners, call loadAd,
 * check isReady and then call showAd.
 */
package raldaLio;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.HashMap;
import java.util.Map;

import dTAbUes_jewelhunter.StringDecoder;

/**
 * Rewarded广告包装类
 */
public class RewardedAdWrapper {
    
    /**
     * Entries are added and never removed, so each wrapper lives as long as this class stays
     * loaded.
     */
    private static final Map<String, RewardedAdWrapper> INSTANCES = new HashMap<>();
    
    private MaxRewardedAd rewardedAd;
    private MaxRewardedAdListener listener;
    private MaxAdRevenueListener revenueListener;
    
    /**
     * 获取单例实例
     */
    public static RewardedAdWrapper getInstance(String adUnitId, Activity activity) {
        // The activity is used only the first time a unit ID is seen; a later call for "unitA"
        // with another activity returns the wrapper built with the first activity.
        RewardedAdWrapper instance = INSTANCES.get(adUnitId);
        if (instance == null) {
            instance = new RewardedAdWrapper(adUnitId, activity);
            INSTANCES.put(adUnitId, instance);
        }
        return instance;
    }
    
    private RewardedAdWrapper(String adUnitId, Activity activity) {
        // Obtained from the SDK's own per-unit factory, which this map then caches by the same ID.
        this.rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);
        
        // 设置内部监听器来分发事件
        this.rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
                if (listener != null) {
                    listener.onRewardedVideoStarted(ad);
                }
            }
            
            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
                if (listener != null) {
                    listener.onRewardedVideoCompleted(ad);
                }
            }
            
            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                if (listener != null) {
                    listener.onUserRewarded(ad, reward);
                }
                // The reward reaches the caller before it is reported, with two StringDecoder
                // strings and the ad.
                AdReporter.report(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad);
            }
            
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }
            
            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, error);
                }
            }
            
            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (listener != null) {
                    listener.onAdDisplayed(ad);
                }
                AdReporter.report(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad);
            }
            
            @Override
            public void onAdHidden(MaxAd ad) {
                if (listener != null) {
                    listener.onAdHidden(ad);
                }
                // Hidden events are reported here as well, alongside displays, clicks and rewards.
                AdReporter.report(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad);
            }
            
            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null) {
                    listener.onAdClicked(ad);
                }
                AdReporter.report(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad);
            }
            
            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                if (listener != null) {
                    listener.onAdDisplayFailed(ad, error);
                }
            }
        });
        
        this.rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                if (revenueListener != null) {
                    revenueListener.onAdRevenuePaid(ad);
                }
                // Revenue is forwarded to the caller first, then reported like the other events.
                AdReporter.report(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad);
            }
        });
    }
    
    public void setListener(MaxRewardedAdListener listener) {
        // Replaces any earlier listener; because the wrapper is shared per unit, the last caller
        // to set one receives all events for that unit.
        this.listener = listener;
    }
    
    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }
    
    public boolean isReady() {
        // Delegates to the SDK; callers check this before showAd so that only a loaded ad is
        // shown.
        return rewardedAd.isReady();
    }
    
    public void showAd() {
        rewardedAd.showAd();
    }
    
    public void showAd(String placement) {
        // The placement string is passed through to the SDK unchanged.
        rewardedAd.showAd(placement);
    }
    
    public void loadAd() {
        // The outcome arrives later through onAdLoaded or onAdLoadFailed on the caller's listener.
        rewardedAd.loadAd();
    }
}
