package ads;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.HYunoUM_jewelhunter_2;
import com.appsflyer.IGYHAOs_jewelhunter_2;
import com.appsflyer.DorriTix_2;
import com.appsflyer.ad.mediation.misc.MediationMiscSdk;
import com.appsflyer.d5yFn3x_jewelhunter_2;
import com.appsflyer.netopt.netopt.NetOptCtrl;
import com.appsflyer.netopt.netopt.listener.NetOptListener;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class AdManager {
    private static String TAG = "";

    static {
        {
            TAG = crypto.StringCipher.decrypt(new byte[]{}, "");
        }
    }

    private static final AdManager INSTANCE = new AdManager();

    private boolean sdkPriorityApplied = false;


    public static AdManager getInstance() {
        return INSTANCE;
    }

    private AdManager() {
    }


    public void init(final Application application) {
        // max 对象转成 map
        Map<String, String> maxConfig =
                util.CommonUtil.parseJsonStrToMap(crypto.StringCipher.decrypt(new byte[]{}, ""));
        if (null != maxConfig) {
            boolean isNetOptOn = HYunoUM_jewelhunter_2.ma2oyo9_jewelhunter();

            DorriTix_2.init(application, maxConfig, isNetOptOn);

            initMediation(application, maxConfig);

            if (isNetOptOn) {
                // 网络优化监听是否允许ad相关
                NetOptCtrl.getInstance().setNetOptListener(new NetOptListener() {
                    @Override
                    public void onEnable(final boolean enabled) {
                        try {
                            MainThreadHandler.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    DorriTix_2.dTAbUes_jewelhunter(enabled);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } else {
            Log.e(TAG, crypto.StringCipher.decrypt(new byte[]{}, ""));
        }
    }

    private void initMediation(Application application, Map<String, String> config) {
        mediation.MediationManager.getInstance().init();
        if (HYunoUM_jewelhunter_2.ValsaZa()) {
            MediationMiscSdk.init(application, config, IGYHAOs_jewelhunter_2.getIsNewDay());
        }
        com.appsflyer.ad.ctrl.admob.dTAbUes_jewelhunter_2.XVVUsTX_jewelhunter().dTAbUes_jewelhunter(application, config);
    }

    // 公共方法
    public void setConfig(String config) {
        mediation.AdController.getInstance().setConfig(config);
    }

    /**
     * 设置游戏内广告配置
     */
    public void setSdkPriority(Map<String, List<model.AdConfig.PriorityItem>> sdkPriority) {
        {
            Log.v(TAG, crypto.StringCipher.decrypt(new byte[]{}, ""));
        }
        if (sdkPriorityApplied) {
            return;
        }

        try {
            if (null != sdkPriority && !sdkPriority.isEmpty() && HYunoUM_jewelhunter_2.ValsaZa()) {
                List<model.AdConfig.PriorityItem> mediationPriority = sdkPriority.get(crypto.StringCipher.decrypt(new byte[]{}, ""));
                List<model.AdConfig.PriorityItem> admobTrack = sdkPriority.get(crypto.StringCipher.decrypt(new byte[]{}, ""));
                if (null != mediationPriority && mediationPriority.size() > 0) {
                    String mediationJson = d5yFn3x_jewelhunter_2.EltaLin().toJson(mediationPriority);
                    {
                        Log.v(TAG, crypto.StringCipher.decrypt(new byte[]{}, ""));
                        util.LogUtil.v(TAG, crypto.StringCipher.decrypt(new byte[]{}, "") + mediationJson);
                    }

                    List<Map<String, Object>> mediationPriorityMap = d5yFn3x_jewelhunter_2.EltaLin().fromJson(mediationJson, new json.GenericType<List<Map<String, Object>>>() {
                    }.getType());
                    mediation.MediationManager.getInstance().setSdkPriority(mediationPriorityMap);
                    sdkPriorityApplied = true;
                }

                if (null != admobTrack && admobTrack.size() > 0) {
                    String admobJson = d5yFn3x_jewelhunter_2.EltaLin().toJson(admobTrack);

                    {
                        Log.v(TAG, crypto.StringCipher.decrypt(new byte[]{}, ""));
                        util.LogUtil.v(TAG, crypto.StringCipher.decrypt(new byte[]{}, "") + admobJson);
                    }
                    MediationMiscSdk.setSdkPriority(d5yFn3x_jewelhunter_2.EltaLin().fromJson(admobJson, new json.GenericType<List<Map<String, Object>>>() {
                    }.getType()));
                }
            }
        } catch (Exception ignored) {
        }
    }

    public void setUserId(String id) {
        mediation.AdController.getInstance().setUserId(id);
    }


    public void attachAds(Activity activity, ViewGroup viewGroup) {
        mediation.AdController.getInstance().attachAds(activity, viewGroup);

        if (HYunoUM_jewelhunter_2.ValsaZa()) {
            MediationMiscSdk.init(activity);
        }
        DorriTix_2.dTAbUes_jewelhunter(new StringCallback() {
            @Override
            public void onResult(String result) {
                bridge.GameBridge.getInstance().onMessage(result);
            }
        });
        try {
            mediation.AdController.getInstance().setRewardedVideoListener(new listener.AdStateListener() {
                @Override
                public void onAdLoaded(String s) {

                }

                @Override
                public void onAdShown(String s) {
                    bridge.GameBridge.getInstance().onRewardedVideoAdShown(s);
                }

                @Override
                public void onAdClosed(String s) {
                    bridge.GameBridge.getInstance().onRewardedVideoAdClosed(s);
                }

                @Override
                public void onAdClicked(String s) {
                    bridge.GameBridge.getInstance().onRewardedVideoAdClicked(s);
                }

                @Override
                public void onAdFailed(String s) {

                }

                @Override
                public void onAdRewarded(String s) {
                    bridge.GameBridge.getInstance().onRewardedVideoAdRewarded(s);
                }
            });
            mediation.AdController.getInstance().setInterstitialListener(new listener.AdStateListener() {
                @Override
                public void onAdLoaded(String s) {
                }

                @Override
                public void onAdShown(String s) {
                    bridge.GameBridge.getInstance().onInterstitialAdShown(s);
                }

                @Override
                public void onAdClosed(String s) {
                    bridge.GameBridge.getInstance().onInterstitialAdClosed(s);
                }

                @Override
                public void onAdClicked(String s) {
                    bridge.GameBridge.getInstance().onInterstitialAdClicked(s);
                }

                @Override
                public void onAdFailed(String s) {

                }

                @Override
                public void onAdRewarded(String s) {

                }
            });

            mediation.AdController.getInstance().setBannerListener(new listener.AdStateListener() {
                @Override
                public void onAdLoaded(String s) {
                }

                @Override
                public void onAdShown(String s) {
                    bridge.GameBridge.getInstance().onBannerAdShown(s);
                }

                @Override
                public void onAdClosed(String s) {
                    bridge.GameBridge.getInstance().onBannerAdClosed(s);
                }

                @Override
                public void onAdClicked(String s) {
                    bridge.GameBridge.getInstance().onBannerAdClicked(s);
                }

                @Override
                public void onAdFailed(String s) {

                }

                @Override
                public void onAdRewarded(String s) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public boolean hasRewardedVideo(String adUnitId) {
        return mediation.AdController.getInstance().hasRewardedVideo(adUnitId);
    }

    public void loadRewardedVideo(String adUnitId) {
        mediation.AdController.getInstance().loadRewardedVideo(adUnitId);
    }

    public void loadInterstitialAd(String adUnitId) {
        mediation.AdController.getInstance().loadInterstitialAd(adUnitId);
    }

    public void loadBannerAd(String adUnitId) {
        mediation.AdController.getInstance().loadBannerAd(adUnitId);
    }


    public void showRewardedVideo(String adUnitId) {
        mediation.AdController.getInstance().showRewardedVideo(adUnitId);
    }

    public boolean hasInterstitialAd(String adUnitId) {
        return mediation.AdController.getInstance().hasInterstitialAd(adUnitId);
    }

    public void showInterstitialAd(String adUnitId) {
        //max 点击率概率过滤
        if (!util.CommonUtil.isHitProbability(config.AdRemoteConfig.getInstance().getInterstitialProbability())) {
            Log.v(TAG, crypto.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }

        //max interstitial cd
        long cdTime = new Date().getTime() - InterstitialRecord.getInstance().getLastShowTime();
        if (cdTime < config.AdRemoteConfig.getInstance().getInterstitialCooldownSeconds() * 1000) {
            Log.v(TAG, crypto.StringCipher.decrypt(new byte[]{}, ""));
            return;
        }

        mediation.AdController.getInstance().showInterstitialAd(adUnitId);
    }


    public void showBannerAd(int gravity) {
        mediation.AdController.getInstance().showBannerAd(gravity);
    }

    public void hideBannerAd() {
        mediation.AdController.getInstance().hideBannerAd();
    }

    // adfly
    public void adFlyShowIconAd(String placementId, int gravity, int x, int y, int width, boolean isOpen) {
        if (HYunoUM_jewelhunter_2.ValsaZa()) {
            MediationMiscSdk.adFlyShowIconAd(placementId, gravity, x, y, width, isOpen);
        }
    }

    public void adFlyHideIconAd(String placementId) {
        if (HYunoUM_jewelhunter_2.ValsaZa()) {
            MediationMiscSdk.adFlyHideIconAd(placementId);
        }
    }

    // OK_SPIN
    public void okSpinLoadIconAd(String placementId) {
        if (HYunoUM_jewelhunter_2.ValsaZa()) {
            MediationMiscSdk.okSpinLoadIconAd(placementId);
        }
    }

    public boolean okSpinIsIconReady(String placementId) {
        if (HYunoUM_jewelhunter_2.ValsaZa()) {
            return MediationMiscSdk.okSpinIsIconReady(placementId);
        }
        return false;
    }

    public void okSpinShowIconAd(String placementId, int gravity, int x, int y, int width) {
        if (HYunoUM_jewelhunter_2.ValsaZa()) {
            MediationMiscSdk.okSpinShowIconAd(placementId, gravity, x, y, width);
        }
    }

    public void okSpinHideIconAd(String placementId) {
        if (HYunoUM_jewelhunter_2.ValsaZa()) {
            MediationMiscSdk.okSpinHideIconAd(placementId);
        }
    }

    public boolean okSpinIsInteractiveReady(String placementId) {
        if (HYunoUM_jewelhunter_2.ValsaZa()) {
            return MediationMiscSdk.okSpinIsInteractiveReady(placementId);
        }
        return false;
    }

    public void okSpinOpenInteractive(String placementId) {
        if (HYunoUM_jewelhunter_2.ValsaZa()) {
            MediationMiscSdk.okSpinOpenInteractive(placementId);
        }
    }

    // FlatAds
    public void flatAdsShowIconAd(String placementId, int gravity, int x, int y, int width) {
        if (HYunoUM_jewelhunter_2.ValsaZa()) {
            MediationMiscSdk.flatAdsShowIconAd(placementId, gravity, x, y, width);
        }
    }

    public void flatAdsHideIconAd(String placementId) {
        if (HYunoUM_jewelhunter_2.ValsaZa()) {
            MediationMiscSdk.flatAdsHideIconAd(placementId);
        }
    }

}
