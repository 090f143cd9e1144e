/*
 * Verbose and debug logging sit behind a static flag that starts off, so v and d print nothing
 * until setIsDebug(true) is called.
 */
package calvivel;

import android.util.Log;

public class Logger {
    private static boolean enabled = false;

    public static void setIsDebug(final boolean mode) {
        enabled = mode;
    }

    public static boolean getDebug() {
        return enabled;
    }

    public static void v(String tag, String message) {
        if (enabled) {
            Log.v(tag, message);
        }
    }

    public static void d(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }
}
