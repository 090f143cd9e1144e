/*
 * Keeps the process-wide Application and a main-thread Handler as statics, and records at each
 * init whether a new day has begun since the last stored check.
 */
package com.appsflyer;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;

public class ApplicationHolder {
    /**
     * Bound to the main looper, so runnables posted through it run on the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Application application;
    public static boolean isForeground;
    private static boolean isNewDay =  false;

    public static Handler getHandler() {
        return HANDLER;
    }

    public static void init (Application application) {
        ApplicationHolder.application = application;
        // Must follow the assignment above, since checkNewDay reads prefs through getContext().
        isNewDay = checkNewDay();
    }

    public static Application getContext () {
        return application;
    }

    public static boolean getIsNewDay () {
        return isNewDay;
    }

    // Returns true when the stored time falls on an earlier day, and stores the current time in that case.
    private static boolean checkNewDay () {
        long lastCheckMillis = dalrito.AppHelper.getByKey(getContext(),
                dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), 0L);
        long nowInMillis = System.currentTimeMillis();

        // Whole days since the epoch in UTC: 1.5 days of millis gives 1, so the day changes at UTC
        // midnight, not local midnight.
        int nowInDays = (int) (nowInMillis / DateUtils.DAY_IN_MILLIS);
        int lastCheckInDays = (int) (lastCheckMillis / DateUtils.DAY_IN_MILLIS);

        if (nowInDays == lastCheckInDays) {
            return false;
        } else {
            dalrito.AppHelper.putAndCommitKey(getContext(), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), nowInMillis);
            return true;
        }
    }
}
