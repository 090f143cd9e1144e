/*
 * Wraps one MAX banner view. The constructor creates the view and registers one internal ad
 * listener and one revenue listener with the SDK, and each forwards events to whatever caller
 * listeners are set at that moment. Display, click and revenue events also go to
 * AdReporter.report. Each load pauses auto refresh while the view has no parent and resumes it on
 * a later load once attached, tracked in autoRefreshEnabled. Callers attach with addTo, call
 * loadAd, and detach with recycle.
 */
package raldaLio;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import dTAbUes_jewelhunter.StringDecoder;

/** 
 * Banner广告包装类
 */
public class BannerWrapper {
    
    /**
     * The single view every method acts on; the constructor always assigns it, and the null checks
     * elsewhere only guard against that changing.
     */
    private MaxAdView adView = null;
    /**
     * Read when each event fires, so a listener set after construction still receives later
     * events; null means events are handled internally only.
     */
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    /**
     * Records whether refresh was last started or stopped through this wrapper; it starts true, so
     * a first load while attached does not call startAutoRefresh again.
     */
    private boolean autoRefreshEnabled = true;

    
    public BannerWrapper(String adUnitId, Activity activity) {
        this.adView = new MaxAdView(adUnitId, activity);
         
        this.adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {
                if (listener != null) {
                    listener.onAdExpanded(ad);
                }
            }
            
            @Override
            public void onAdCollapsed(MaxAd ad) {
                if (listener != null) {
                    listener.onAdCollapsed(ad);
                }
            }
            
            @Override
            public void onAdLoaded(MaxAd ad) {
                // 未挂到界面上时暂停自动刷新，重新可见后恢复
                if (!isVisible()) {
                    stopAutoRefresh();
                } else if (!autoRefreshEnabled) {
                    // Example: a banner loaded before addTo has no parent, so refresh stops and
                    // the flag becomes false; the next load after addTo sees a parent and the
                    // false flag and restarts refresh.
                    startAutoRefresh();
                }
                // Forwarded after the refresh decision, so the caller's onAdLoaded already sees
                // the updated refresh state.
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
                // Reported after the caller has been notified, with two strings from StringDecoder
                // and the displayed ad.
                AdReporter.report(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad);
            }
            
            @Override
            public void onAdHidden(MaxAd ad) {
                if (listener != null) {
                    listener.onAdHidden(ad);
                }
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

        
        // Revenue reaches the caller's revenue listener first, then is reported the same way as
        // displays and clicks.
        this.adView.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                if (revenueListener != null) {
                    revenueListener.onAdRevenuePaid(ad);
                }
                AdReporter.report(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad);
            }
        });
    }
    
    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }
    
    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }
    
    /**
     * Width and height are FrameLayout.LayoutParams values, either pixel sizes or MATCH_PARENT and
     * WRAP_CONTENT; the view must be detached with recycle before adding it again, since Android
     * throws IllegalStateException for a child that already has a parent.
     */
    public void addTo(FrameLayout layout, int width, int height) {
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                width,
                height
        );
        layout.addView(this.adView, layoutParams);
    }
    
    /**
     * Attached to any parent counts as visible; on-screen position and the view's visibility flag
     * are not checked, and an exception counts as not visible.
     */
    private boolean isVisible() {
        if (this.adView != null) {
            try {
                return this.adView.getParent() != null;
            } catch (Exception ignored) {
            }
        }
        return false;
    }
    
    public void loadAd() {
        if (this.adView != null) {
            this.adView.loadAd();
        }
    }
    
    public void stopAutoRefresh() {
        if (this.adView != null) {
            this.adView.stopAutoRefresh();
            // The flag changes only together with the SDK call, keeping the two in step.
            this.autoRefreshEnabled = false;
        }
    }
    
    public void startAutoRefresh() {
        if (this.adView != null) {
            this.adView.startAutoRefresh();
            this.autoRefreshEnabled = true;
        }
    }
    
    public ViewParent getParent() {
        // Null while the banner is detached.
        return this.adView.getParent();
    }
    
    public View getView() {
        return this.adView;
    }
    
    public void clean() {
    }
    
    public void recycle(){
        // Refresh stops before removal, and the flag becomes false, so the next load after
        // reattaching restarts refresh; removal errors are swallowed, making recycle on a detached
        // banner only stop refresh.
        stopAutoRefresh();
        
        if(this.adView != null){
            try {
                ViewParent parent = this.adView.getParent();
                if(parent != null){
                    ((ViewGroup)adView.getParent()).removeView(adView);
                }
            } catch (Exception ignored) {
            }
        }
    }
}
