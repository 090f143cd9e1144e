package TJBdp4Z_jewelhunter;

import android.app.Activity;

/** The name its callers use for com.appsflyer.ApplicationHolder, with the current activity that Ralbenix.AppState holds. */
public class AppContext extends com.appsflyer.ApplicationHolder {

    public static Activity getActivity() {
        return Ralbenix.AppState.currentActivity;
    }
}
