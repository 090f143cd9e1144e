/*
 * Process-wide static fields: an activity, a StateCallback and text.
 */
package Ralbenix;

import android.app.Activity;

public class AppState {
    public static Activity currentActivity = null;
    public static StateCallback callback = null;
    public static String text = "";
}
