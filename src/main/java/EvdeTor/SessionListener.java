package EvdeTor;

import android.app.Activity;

/** What the session tracker tells its listener. */
public interface SessionListener {

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    /** An activity paused, after its time was reported. */
    void onPause();

    /** A session begins. */
    void onSessionStart();

    /** A session ended after sessionTime ms. */
    void onSessionEnd(String sessionId, long sessionStartTime, long sessionTime);

    /** A heartbeat: duration ms since the last one. */
    void onHeartbeat(String sessionId, long sessionStartTime, long lastHeartbeat, long duration);

    /** An activity was shown for duration ms. */
    void onActivityDuration(String sessionId, long sessionStartTime, String activityName, long activityStartTime, long duration);
}
