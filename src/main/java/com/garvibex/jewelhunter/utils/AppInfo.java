package com.garvibex.jewelhunter.utils;

import android.app.Activity;

/** Holds the game's activity, which registers itself when it is created; the actions of UAction run on it. */
public class AppInfo {

    private static Activity appActivity;

    public static void setAppActivity(Activity activity) {
        appActivity = activity;
    }

    /** The registered activity, as the type the caller takes (the Unity player activity). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T getAppActivity() {
        return (T) appActivity;
    }
}
