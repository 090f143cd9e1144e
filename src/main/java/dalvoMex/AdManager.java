/*
 * Keeps one process-wide list of rewarded-video ad providers, rebuilds it from a priority list
 * given as JSON or as maps, and picks which provider shows an ad. Each provider built here reports
 * its events to one internal listener. That listener forwards them to the optional outside
 * listener and, when an ad closes, may start new loads. When no provider in the list can show an
 * ad or has a video ready, requests go to RewardedAdManager. The list is replaced by each init or
 * setSdkPriority call, and its index order is the order in which providers are tried.
 */
package dalvoMex;

import SolmeMex.AppHelper;
import SolmeMex.RewardedAdManager;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ma2oyo9_jewelhunter.AltAdProvider;
import ma2oyo9_jewelhunter.DefaultAdProvider;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdManager {
    /**
     * Created lazily by getInstance. The constructor is private, so all callers share this one
     * list and listener.
     */
    private static AdManager instance;

    private final String TAG = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    /**
     * Ordered providers. The index order is the try order in hasRewardedVideo, showVideoOrFallback
     * and showRewardedVideo. init and setSdkPriority replace the list as a whole.
     */
    private List<ValsaZa.AdProvider> adProviders = null;

    /**
     * The same listener is given to every provider built here, so events from any of them pass
     * through the same forwarding code.
     */
    private ValsaZa.RewardedVideoListener internalListener;

    private AdManager() {
        adProviders = new ArrayList<>();
        internalListener = new ValsaZa.RewardedVideoListener() {
            @Override
            public void onRewardedAdShowed(ValsaZa.AdProvider adProvider) {
                // The outside listener may be unset or replaced at any time, so it is fetched and
                // null-checked on each event instead of being captured once.
                if (getOutVideoAdListener() != null) {
                    getOutVideoAdListener().onRewardedAdShowed(adProvider);
                }
            }

            @Override
            public void onRewardedAdCompleted(ValsaZa.AdProvider adProvider) {
                if (getOutVideoAdListener() != null) {
                    getOutVideoAdListener().onRewardedAdCompleted(adProvider);
                }
            }

            @Override
            public void onRewardedAdClick(ValsaZa.AdProvider adProvider) {
                if (getOutVideoAdListener() != null) {
                    getOutVideoAdListener().onRewardedAdClick(adProvider);
                }
            }

            @Override
            public void onRewardedAdClosed(ValsaZa.AdProvider adProvider) {
                if (getOutVideoAdListener() != null) {
                    getOutVideoAdListener().onRewardedAdClosed(adProvider);
                }
                // After an ad is closed, providers load again only if the last showRewardedVideo
                // call set needsReload.
                loadPendingAds();
            }
        };
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Resets the list to one DefaultAdProvider with no priority or limit set, wired to the
     * internal listener. setSdkPriority later replaces it.
     */
    public void init() {
        adProviders.clear();
        ValsaZa.AdProvider adProvider = new DefaultAdProvider(AppHelper.getContext(), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
        adProvider.setListener(internalListener);
        adProviders.add(adProvider);
    }


    private ValsaZa.RewardedVideoListener outListener;

    /**
     * May be null. The internal listener then drops events, but a close event still reaches
     * loadPendingAds.
     */
    public void setVideoAdListener(ValsaZa.RewardedVideoListener listener) {
        this.outListener = listener;
    }

    public ValsaZa.RewardedVideoListener getOutVideoAdListener() {
        return outListener;
    }


    private boolean isNewDay() {
        return AppHelper.getIsNewDay();
    }


    /**
     * Rebuilds the provider list from a JSON array whose entries each hold a name, a priority and
     * a limit. Entries are added in array order, and showRewardedVideo walks the list by index, so
     * the array order sets the try order. A null or empty array, or any exception escaping the
     * loop, leaves one default provider.
     */
    public void setSdkPriority(JSONArray sdkList) {
        // parse priority

        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));

        try {
            // error control
            if (sdkList != null && sdkList.length() > 0) {

                this.adProviders.clear();

                for (int i = 0; i < sdkList.length(); i++) {
                    // optJSONObject returns null for an entry that is not an object. The opt call
                    // below then throws, the inner catch logs it, and the entry is still added
                    // with the default name and -1 for priority and limit.
                    JSONObject ad = sdkList.optJSONObject(i);
                    String name = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
                    int priority = -1;
                    int limit = -1;

                    try {
                        // A name that is not a String throws ClassCastException before priority
                        // and limit are read, so both stay -1.
                        name = (String) ad.opt(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
                        Object priorityValue = ad.opt(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
                        if (priorityValue != null) {
                            String priorityText = priorityValue.toString();
                            // an unparsable value keeps the default
                            try {
                                // Parsing the text accepts numbers and numeric strings alike, and
                                // the cast drops the fraction. For example, 2.9 or "2.9" becomes
                                // 2, while a value such as "high" fails to parse and leaves -1.
                                priority = (int) Double.parseDouble(priorityText);
                            } catch (Exception ignored) {
                            }
                        }
                        Object limitValue = ad.opt(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
                        if (limitValue != null) {
                            String limitText = limitValue.toString();
                            try {
                                // Same rule as priority. A missing key gives null, parsing is
                                // skipped, and the limit stays -1.
                                limit = (int) Double.parseDouble(limitText);
                            } catch (Exception ignored) {
                            }
                        }

                        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "") + name + dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "") + priority + dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "") + limit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The name is matched against two decoded constants. The first constant, and
                    // any name that matches neither, gets a DefaultAdProvider; the second gets an
                    // AltAdProvider. Every branch sets priority, limit and the internal listener
                    // the same way.
                    if (TextUtils.equals(name, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                        ValsaZa.AdProvider adSdk = new DefaultAdProvider(AppHelper.getContext(), name);
                        adSdk.setPriority(priority);
                        adSdk.setLimit(limit);
                        adSdk.setListener(internalListener);
                        adProviders.add(adSdk);
                    } else if (TextUtils.equals(name, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                        ValsaZa.AdProvider adSdk = new AltAdProvider(AppHelper.getContext(), name);
                        adSdk.setPriority(priority);
                        adSdk.setLimit(limit);
                        adSdk.setListener(internalListener);
                        adProviders.add(adSdk);
                    } else {
                        ValsaZa.AdProvider adSdk = new DefaultAdProvider(AppHelper.getContext(), name);
                        adSdk.setPriority(priority);
                        adSdk.setLimit(limit);
                        adSdk.setListener(internalListener);
                        adProviders.add(adSdk);
                    }
                }

            } else {
                this.adProviders.clear();
                ValsaZa.AdProvider adProvider = new DefaultAdProvider(AppHelper.getContext(), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
                adProvider.setListener(internalListener);
                adProviders.add(adProvider);
            }

        } catch (Exception e) {
            // Any failure outside the per-entry try, such as a provider constructor throwing,
            // discards the partial list and falls back to a single default provider.
            this.adProviders.clear();
            ValsaZa.AdProvider adProvider = new DefaultAdProvider(AppHelper.getContext(), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
            adProvider.setListener(internalListener);
            adProviders.add(adProvider);
        }

        // update
        if (isNewDay()) {
            // This runs after the list is rebuilt, so on a new day every provider now in the list
            // gets onNewDay, including a fallback provider.
            if (adProviders != null && adProviders.size() > 0) {
                for (int i = 0; i < adProviders.size(); i++) {
                    ValsaZa.AdProvider provider = adProviders.get(i);
                    provider.onNewDay();
                }
            }
        }
    }

    /**
     * Same rebuild as the JSON version, but reading from maps. A null map entry throws on get and
     * is logged by the inner catch, like a non-object JSON entry.
     */
    public void setSdkPriority(List<Map<String, Object>>sdks){
        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));

        try {
            // error control
            if (sdks != null && sdks.size() > 0) {

                this.adProviders.clear();

                for (int i = 0; i < sdks.size(); i++) {
                    Map<String, Object> ad = sdks.get(i);
                    String name = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
                    int priority = -1;
                    int limit = -1;

                    try {
                        name = (String) ad.get(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
                        Object priorityValue = ad.get(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
                        if (priorityValue != null) {
                            String priorityText = priorityValue.toString();
                            // an unparsable value keeps the default
                            try {
                                // Same parsing as the JSON version. For example, an Integer 3 and
                                // the string "3.0" both give 3.
                                priority = (int) Double.parseDouble(priorityText);
                            } catch (Exception ignored) {
                            }
                        }
                        Object limitValue = ad.get(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
                        if (limitValue != null) {
                            String limitText = limitValue.toString();
                            try {
                                limit = (int) Double.parseDouble(limitText);
                            } catch (Exception ignored) {
                            }
                        }

                        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "") + name + dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "") + priority + dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "") + limit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (TextUtils.equals(name, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                        ValsaZa.AdProvider adSdk = new DefaultAdProvider(AppHelper.getContext(), name);
                        adSdk.setPriority(priority);
                        adSdk.setLimit(limit);
                        adSdk.setListener(internalListener);
                        adProviders.add(adSdk);
                    } else if (TextUtils.equals(name, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))) {
                        ValsaZa.AdProvider adSdk = new AltAdProvider(AppHelper.getContext(), name);
                        adSdk.setPriority(priority);
                        adSdk.setLimit(limit);
                        adSdk.setListener(internalListener);
                        adProviders.add(adSdk);
                    } else {
                        ValsaZa.AdProvider adSdk = new DefaultAdProvider(AppHelper.getContext(), name);
                        adSdk.setPriority(priority);
                        adSdk.setLimit(limit);
                        adSdk.setListener(internalListener);
                        adProviders.add(adSdk);
                    }
                }

            } else {
                this.adProviders.clear();
                ValsaZa.AdProvider adProvider = new DefaultAdProvider(AppHelper.getContext(), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
                adProvider.setListener(internalListener);
                adProviders.add(adProvider);
            }

        } catch (Exception e) {
            this.adProviders.clear();
            ValsaZa.AdProvider adProvider = new DefaultAdProvider(AppHelper.getContext(), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
            adProvider.setListener(internalListener);
            adProviders.add(adProvider);
        }

        // update
        if (isNewDay()) {
            if (adProviders != null && adProviders.size() > 0) {
                for (int i = 0; i < adProviders.size(); i++) {
                    ValsaZa.AdProvider provider = adProviders.get(i);
                    provider.onNewDay();
                }
            }
        }
    }


    /**
     * Check for rewarded videoList.
     *
     * @return True, if a rewarded video ad is available, else false for no ad available
     */
    public boolean hasRewardedVideo(String videoPlacement) {
        boolean available = false;
        if (adProviders != null && adProviders.size() > 0) {
            //priority
            for (int i = 0; i < adProviders.size(); i++) {
                ValsaZa.AdProvider provider = adProviders.get(i);
                // Once any provider reports a ready video, the flag stays true, yet isVideoReady
                // is still called on every provider. If none is ready, RewardedAdManager answers
                // for the placement.
                if (provider.isVideoReady() || available) {
                    available = true;
                }
            }
        }
        if (!available) {
            available = RewardedAdManager.getInstance().hasRewardedVideo(videoPlacement);
        }
        return available;
    }

    // Play it when there is no display.
    private void showVideoOrFallback(String videoPlacement) {
        // This ignores canShowAd and limits and picks the first provider whose video is ready.
        // Only if none is ready does RewardedAdManager show the placement.
        boolean shown = false;
        if (adProviders != null && adProviders.size() > 0) {
            //priority
            for (int i = 0; i < adProviders.size(); i++) {
                ValsaZa.AdProvider provider = adProviders.get(i);
                if (provider.isVideoReady()) {
                    provider.showVideoAd(videoPlacement);
                    shown = true;
                    break;
                }
            }
        }
        if (!shown) {
            RewardedAdManager.getInstance().showRewardedVideo(videoPlacement);
        }
    }

    /**
     * Set by showRewardedVideo and read when an ad closes, so a close event repeats the load that
     * the last show started.
     */
    private boolean needsReload = false;

    private void loadPendingAds() {
        if (needsReload) {
            if (adProviders != null && adProviders.size() > 0) {
                for (int i = 0; i < adProviders.size(); i++) {
                    ValsaZa.AdProvider provider = adProviders.get(i);
                    provider.load();
                }
            }
        }
    }

    /**
     * Chooses a provider by list order, falls back when none can show, and then decides whether
     * all providers should load again.
     */
    public void showRewardedVideo(String videoPlacement) {
        if (adProviders != null && adProviders.size() > 0) {
            boolean videoShown = false;
            boolean needReload = false;
            int len = adProviders.size();
            // With one provider, it is shown only if its video is ready, and a reload is always
            // requested. If it is not ready, showVideoOrFallback checks readiness again and then
            // uses RewardedAdManager.
            if (len == 1) {
                ValsaZa.AdProvider provider = adProviders.get(0);
                if (provider.isVideoReady()) {
                    provider.showVideoAd(videoPlacement);
                    videoShown = true;
                }
                needReload = true;
            } else {
                for (int i = 0; i < len; i++) {
                    ValsaZa.AdProvider provider = adProviders.get(i);
                    // The first provider that can show wins. Example with three providers: the
                    // first cannot show and is not limited, so needReload becomes true; the second
                    // can show, plays, and the loop stops; afterwards all three load.
                    if (provider.canShowAd()) {
                        // A last-resort provider that shows requests a reload only when it sits at
                        // the end of the list.
                        if (provider.isLastResort()) {
                            if (i == len - 1) {
                                needReload = true;
                            }
                        }
                        provider.showVideoAd(videoPlacement);
                        videoShown = true;
                        break;
                    } else {
                        // A limited provider that cannot show requests a reload only if it is the
                        // last one. A provider that cannot show and is not limited always requests
                        // one.
                        if (provider.isLimited()) {
                            if (i == len - 1) {
                                needReload = true;
                            }
                        } else {
                            needReload = true;
                        }
                    }
                }
            }
            if (!videoShown) {
                showVideoOrFallback(videoPlacement);
            }

            // Cleared first, so a later close event reloads only when this call asked for it.
            needsReload = false;

            if (needReload) {
                needsReload = true;
                // Loads every provider, including the one that just showed. The same loop runs
                // again from loadPendingAds when the ad closes.
                for (int i = 0; i < adProviders.size(); i++) {
                    ValsaZa.AdProvider provider = adProviders.get(i);
                    provider.load();
                }
            }
        } else {
            // use fallback
            RewardedAdManager.getInstance().showRewardedVideo(videoPlacement);
        }
    }

}
