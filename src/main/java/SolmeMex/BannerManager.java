/*
 * Keeps one process-wide banner. init stores the activity and optional container, requests a load
 * and sizes the banner from the screen width; showBannerAd then attaches the loaded view at the
 * bottom and starts auto-refresh. Load callbacks go to the optional AdEventListener, and a load
 * failure sets a flag that makes the next show call drop the banner and request a new one. The ad
 * unit must be set with withAdUnitId or setAdUnitId before init, or loadAd logs and creates
 * nothing.
 */
package SolmeMex;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import TJBdp4Z_jewelhunter.AppContext;
import dTAbUes_jewelhunter.StringDecoder;
import ads.AdEventListener;
import raldaLio.BannerWrapper;

public class BannerManager {

    /**
     * Static and shared; loadAd returns early while this is non-null, so only one banner exists
     * until recycleAd clears it.
     */
    private static BannerWrapper bannerAd;
    private Activity activity = null;
    private ViewGroup container = null;
    private AdEventListener listener = null;
    private String adUnitId = "";
    private static String TAG = "";
    private boolean adLoadFailed = false;
    private int width;
    private int height;

    static{TAG= StringDecoder.decode(new byte[]{},"");}

    private static final BannerManager INSTANCE = new BannerManager();

    private BannerManager() {

    }

    public static BannerManager getInstance() {
        return INSTANCE;
    }

    /**
     * loadAd runs before the size is computed; that is fine because width and height are read only
     * when the view is attached.
     */
    public void init(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
        loadAd();
        width = activity.getResources().getDisplayMetrics().widthPixels;
        // Banner height is width divided by 6.4, truncated: a 1080-pixel-wide screen gives 1080 /
        // 6.4 = 168.75, stored as 168.
        height = (int) (width / 6.4f);
    }

    private void loadAd() {
        // An empty ad unit, or one equal to the decoded reserved value, stops the load before any
        // banner is built.
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, StringDecoder.decode(new byte[]{},""));
            return;
        }
        if (TextUtils.equals(adUnitId, StringDecoder.decode(new byte[]{},""))) {
            Log.e(TAG, StringDecoder.decode(new byte[]{},""));
            return;
        }
        // The failure flag is cleared before the existing-banner check, so a repeated call also
        // resets it.
        adLoadFailed = false;
        if (bannerAd != null) {
            return;
        }
        bannerAd = new BannerWrapper(adUnitId, activity);
        bannerAd.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
            }

            @Override
            public void onAdLoaded(final MaxAd ad) {
                if (listener != null) listener.onAdLoaded("");
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (listener != null) listener.onAdShown("");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if (listener != null) listener.onAdClosed("");
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null) listener.onAdClicked("");
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // showBannerAd checks this flag and recycles the banner instead of attaching it.
                adLoadFailed = true;
                Log.e(StringDecoder.decode(new byte[]{},""), StringDecoder.decode(new byte[]{},"") + error.getAdLoadFailureInfo());
                if (listener != null) listener.onAdFailed("");
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }
        });
        bannerAd.loadAd();
    }

    /**
     * True only once init has stored an activity; the setters alone do not make the manager
     * usable.
     */
    private boolean isAvailable() {
        return activity != null;
    }

    public void showBannerAd(int position) {
        // After a failed load nothing is shown on this call; recycleAd discards the banner and, if
        // init has run, requests a new one.
        if (adLoadFailed) {
            recycleAd();
            return;
        }
        if (bannerAd == null || !isAvailable()) {
            return;
        }
        // A view that already has a parent is left alone, since adding it to a second parent would
        // throw IllegalStateException.
        if (bannerAd.getView().getParent() != null) {
            return;
        }
        if (container != null) {
            // A FrameLayout or RelativeLayout container gets the banner pinned to its bottom edge
            // at the computed size.
            if (container instanceof FrameLayout) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM);
                container.addView(bannerAd.getView(), layoutParams);
            } else if (container instanceof RelativeLayout) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                container.addView(bannerAd.getView(), layoutParams);
            } else {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                layoutParams.bottomMargin = 0;
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                activity.addContentView(bannerAd.getView(), layoutParams);
            }
        }else{
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            layoutParams.bottomMargin = 0;
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            activity.addContentView(bannerAd.getView(), layoutParams);
        }
        // Auto-refresh starts only after the view has been attached.
        bannerAd.startAutoRefresh();
    }

    /**
     * Nulling the static field lets loadAd's non-null guard pass, so a new banner is built; the
     * reload happens only after init.
     */
    public void recycleAd() {
        if (bannerAd != null) bannerAd.recycle();
        bannerAd = null;
        if (isAvailable()) {
            loadAd();
        }
    }

    public BannerManager setListener(AdEventListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Stores the ad unit with no checks and no reload, for use before init.
     */
    public BannerManager withAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    /**
     * An empty or unchanged ad unit is ignored. A new one is stored and recycleAd is posted to the
     * shared handler, so the old banner is replaced later on the handler's thread, not during this
     * call.
     */
    public BannerManager setAdUnitId(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{},""));
            return this;
        }
        if (TextUtils.equals(adUnitId, this.adUnitId)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{},""));
            return this;
        }
        this.adUnitId = adUnitId;
        Log.v(TAG, StringDecoder.decode(new byte[]{},""));
        AppContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                recycleAd();
            }
        });
        return this;
    }
}
