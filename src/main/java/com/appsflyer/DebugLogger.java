/*
 * Wraps android.util.Log so each d, e, i, v and w overload writes only while the static debug flag
 * is set. The flag starts false, so nothing is logged until setIsDebug(true) is called, and it is
 * shared by every caller in the process.
 */
package com.appsflyer;

import android.util.Log;

public class DebugLogger {
    private static boolean debug;

    /**
     * Takes effect for later calls; calls made while the flag was false are not kept or replayed.
     */
    public static void setIsDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean getDebug() {
        return debug;
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }

    }

    public static void d(String tag, String msg, Throwable tr) {
        if (debug) {
            Log.d(tag, msg, tr);
        }

    }

    public static void e(String tag, String msg) {
        if (debug) {
            Log.e(tag, msg);
        }

    }

    public static void e(String tag, String msg, Throwable tr) {
        if (debug) {
            Log.e(tag, msg, tr);
        }

    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, msg);
        }

    }

    public static void i(String tag, String msg, Throwable tr) {
        if (debug) {
            Log.i(tag, msg, tr);
        }

    }

    public static void v(String tag, String msg) {
        if (debug) {
            Log.v(tag, msg);
        }

    }

    public static void v(String tag, String msg, Throwable tr) {
        if (debug) {
            Log.v(tag, msg, tr);
        }

    }

    public static void w(String tag, String msg) {
        if (debug) {
            Log.w(tag, msg);
        }

    }

    /**
     * Unlike the other overloads, logs a throwable with no message text.
     */
    public static void w(String tag, Throwable tr) {
        if (debug) {
            Log.w(tag, tr);
        }

    }

    public static void w(String tag, String msg, Throwable tr) {
        if (debug) {
            Log.w(tag, msg, tr);
        }

    }
}
