package com.garvibex.jewelhunter.utils;

import android.app.Activity;

/** Holds the game's activity (the UnityPlayerActivity that BigBangUnityPlayerActivity registers), typed as each caller reads it. */
public class AppInfo {

    private static Activity appActivity;

    public static void setAppActivity(Activity activity) {
        appActivity = activity;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T getAppActivity() {
        return (T) appActivity;
    }
}
