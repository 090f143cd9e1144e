// Stand-in for the icon-ad networks AdFly, OKSpin and FlatAds behind one class (ad services, not rebuilt). An icon is
// a plain coloured view placed at x/y with the given size over the attached activity's content, one per network and
// placement, removed on hide. OKSpin icons show once loaded; its interactive page is a full-screen view, ready once
// the activity is attached, that closes when tapped.
package com.appsflyer.ad.mediation.misc;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MediationMiscSdk {
    private static final String TAG = MediationMiscSdk.class.getSimpleName();
    private static final Map<String, View> SHOWN = new HashMap<>();
    private static final Set<String> LOADED = new HashSet<>();
    private static Activity activity;

    public static void init(Application application, Map<String, String> config, boolean isNewDay) {
        Log.v(TAG, "init " + config + " new day " + isNewDay);
    }

    public static void init(Activity current) {
        activity = current;
    }

    public static void setSdkPriority(Object priority) {
        Log.v(TAG, "priority " + priority);
    }

    public static void setIconAdConfig(Object config) {
        Log.v(TAG, "icon ads " + config);
    }

    public static void adFlyShowIconAd(String id, int x, int y, int width, int height, boolean isCircular) {
        show("adfly:" + id, x, y, width, height, isCircular ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE, Color.MAGENTA);
    }

    public static void adFlyHideIconAd(String id) {
        hide("adfly:" + id);
    }

    public static void okSpinLoadIconAd(String id) {
        LOADED.add(id);
    }

    public static boolean okSpinIsIconReady(String id) {
        return LOADED.contains(id);
    }

    public static void okSpinShowIconAd(String id, int x, int y, int width, int height) {
        if (okSpinIsIconReady(id)) show("okspin:" + id, x, y, width, height, GradientDrawable.RECTANGLE, Color.CYAN);
    }

    public static void okSpinHideIconAd(String id) {
        hide("okspin:" + id);
    }

    public static boolean okSpinIsInteractiveReady(String id) {
        return activity != null;
    }

    public static void okSpinOpenInteractive(final String id) {
        View page = show("okspin-interactive:" + id, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, GradientDrawable.RECTANGLE, Color.DKGRAY);
        if (page != null) page.setOnClickListener(v -> hide("okspin-interactive:" + id));
    }

    public static void flatAdsShowIconAd(String id, int x, int y, int width, int height) {
        show("flatads:" + id, x, y, width, height, GradientDrawable.RECTANGLE, Color.GREEN);
    }

    public static void flatAdsHideIconAd(String id) {
        hide("flatads:" + id);
    }

    private static View show(String key, int x, int y, int width, int height, int shape, int color) {
        if (activity == null) return null;
        hide(key);
        GradientDrawable icon = new GradientDrawable();
        icon.setShape(shape);
        icon.setColor(color);
        View view = new View(activity);
        view.setBackground(icon);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.TOP | Gravity.START);
        params.leftMargin = x;
        params.topMargin = y;
        activity.addContentView(view, params);
        SHOWN.put(key, view);
        return view;
    }

    private static void hide(String key) {
        View view = SHOWN.remove(key);
        if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }
}
