/*
 * init registers the tracker with the application and sets enabled; from then the lifecycle
 * callbacks keep one shared reference to the current activity, and only creation, resumption and
 * destruction change it.
 */
package lifecycle_jewelhunter;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Follows the application's activities: the one last created or resumed is the current one until it is destroyed. */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    /** Set once the tracker follows the application. */
    public boolean enabled = false;
    private Activity activity;

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
        enabled = true;
    }

    /**
     * Null before init, before any activity is created or resumed, and after the current one is
     * destroyed.
     */
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity is cleared: if A resumes, then B is created and resumed, A's
        // later destruction leaves B current.
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
