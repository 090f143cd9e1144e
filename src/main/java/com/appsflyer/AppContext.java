package com.appsflyer;

import android.app.Activity;

/** The name its callers use for ApplicationHolder; an activity becomes the current one and hands on its application. */
public class AppContext extends ApplicationHolder {

    public static void init(Activity activity) {
        Ralbenix.AppState.currentActivity = activity;
        if (getContext() == null) {
            init(activity.getApplication());
        }
    }
}
