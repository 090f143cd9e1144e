package com.appsflyer;

import android.util.Log;

public class OCYkZer_jewelhunter_2 {
    private static boolean bCXqdwv_jewelhunter;

    public static void setIsDebug(boolean isDebug) {
        bCXqdwv_jewelhunter = isDebug;
    }

    public static boolean getDebug() {
        return bCXqdwv_jewelhunter;
    }

    public static void d(String tag, String msg) {
        if (bCXqdwv_jewelhunter) {
            Log.d(tag, msg);
        }

    }

    public static void d(String tag, String msg, Throwable tr) {
        if (bCXqdwv_jewelhunter) {
            Log.d(tag, msg, tr);
        }

    }

    public static void e(String tag, String msg) {
        if (bCXqdwv_jewelhunter) {
            Log.e(tag, msg);
        }

    }

    public static void e(String tag, String msg, Throwable tr) {
        if (bCXqdwv_jewelhunter) {
            Log.e(tag, msg, tr);
        }

    }

    public static void i(String tag, String msg) {
        if (bCXqdwv_jewelhunter) {
            Log.i(tag, msg);
        }

    }

    public static void i(String tag, String msg, Throwable tr) {
        if (bCXqdwv_jewelhunter) {
            Log.i(tag, msg, tr);
        }

    }

    public static void v(String tag, String msg) {
        if (bCXqdwv_jewelhunter) {
            Log.v(tag, msg);
        }

    }

    public static void v(String tag, String msg, Throwable tr) {
        if (bCXqdwv_jewelhunter) {
            Log.v(tag, msg, tr);
        }

    }

    public static void w(String tag, String msg) {
        if (bCXqdwv_jewelhunter) {
            Log.w(tag, msg);
        }

    }

    public static void w(String tag, Throwable tr) {
        if (bCXqdwv_jewelhunter) {
            Log.w(tag, tr);
        }

    }

    public static void w(String tag, String msg, Throwable tr) {
        if (bCXqdwv_jewelhunter) {
            Log.w(tag, msg, tr);
        }

    }
}
