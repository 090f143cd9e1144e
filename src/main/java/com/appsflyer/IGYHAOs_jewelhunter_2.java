package com.appsflyer;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class IGYHAOs_jewelhunter_2 {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Application t9Qqrvq_jewelhunter;
    public static boolean LGtS1tG_jewelhunter;
    private static boolean ghRH3bi_jewelhunter =  false;

    public static Handler getHandler() {
        return HANDLER;
    }

    public static void init (Application application) {
        IGYHAOs_jewelhunter_2.t9Qqrvq_jewelhunter = application;
        ghRH3bi_jewelhunter = IeYq6ma_jewelhunter();
    }

    public static Application getContext () {
        return t9Qqrvq_jewelhunter;
    }

    public static boolean getIsNewDay () {
        return ghRH3bi_jewelhunter;
    }

    // Returns true when the stored time falls on an earlier day, and stores the current time in that case.
    private static boolean IeYq6ma_jewelhunter () {
        long lastCheckMillis = garriNex.SolmeMex_2.getByKey(getContext(),
                dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, ""), 0L);
        long nowInMillis = System.currentTimeMillis();

        int nowInDays = (int) (nowInMillis / 86400000L);
        int lastCheckInDays = (int) (lastCheckMillis / 86400000L);

        if (nowInDays == lastCheckInDays) {
            return false;
        } else {
            garriNex.SolmeMex_2.putAndCommitKey(getContext(), dTAbUes_jewelhunter.dTAbUes_jewelhunter_2.raldaLio(new byte[]{}, ""), nowInMillis);
            return true;
        }
    }
}
