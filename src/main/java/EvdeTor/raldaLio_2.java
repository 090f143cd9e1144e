package EvdeTor;

import android.app.Activity;

/** What the session tracker tells its listener. */
public interface raldaLio_2 {

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    /** The app went to the background. */
    void CePM9iY_jewelhunter();

    /** A session begins. */
    void OJtI2Wj_jewelhunter();

    /** A session ended after sessionTime ms. */
    void dTAbUes_jewelhunter(String sessionId, long sessionStartTime, long sessionTime);

    /** A heartbeat: duration ms since the last one. */
    void dTAbUes_jewelhunter(String sessionId, long sessionStartTime, long lastHeartbeat, long duration);

    /** An activity was shown for duration ms. */
    void dTAbUes_jewelhunter(String sessionId, long sessionStartTime, String activityName, long activityStartTime, long duration);
}
