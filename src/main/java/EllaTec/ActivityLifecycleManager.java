/*
 * Keeps one process-wide object that the host activity forwards its lifecycle callbacks to, and
 * passes them on to the analytics manager, the ad facade and, when FeatureSwitches.isNetOptOn() is
 * true, to NetOptCtrl. init registers the game listener with GameNotifier, stores the activity and
 * attaches it with its container to the ad manager. Resume and pause set
 * ApplicationHolder.isForeground, and the first resume shows the splash overlay over the content
 * view. onActivityDestroyed clears the stored activity only when the same instance is destroyed.
 */
package EllaTec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.FeatureSwitches;
import com.appsflyer.ApplicationHolder;
import com.appsflyer.netopt.netopt.NetOptCtrl;

public class ActivityLifecycleManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static ActivityLifecycleManager instance = new ActivityLifecycleManager();

    private ActivityLifecycleManager() {
    }

    public static ActivityLifecycleManager getInstance() {
        return instance;
    }

    /**
     * Set by init and cleared by onActivityDestroyed; it holds a strong reference until then.
     */
    public Activity activity = null;
    public boolean isInitialized = false;

    /**
     * Private and only ever set to true, so the overlay is attempted once per process, even if a
     * later activity instance resumes.
     */
    private boolean contentViewAttached = false;
    public boolean paused = false;
    public int resumeCount = 0;
    // Set by JewelHunterSdk.init: the game has started the SDK, and the log mode it asked for
    public boolean sdkStarted = false;
    public int logMode = 0;

    public Activity getActivity() {
        return activity;
    }

    public void init(Activity activity, EllaTec.GameListener callback, ViewGroup container){
        GameNotifier.getInstance().setListener(callback);
        this.activity = activity;
        this.isInitialized = true;
        // The ad manager receives the caller's container, not the content view that the overlay
        // uses below.
        SolmeMex.AdFacade.adManager().attachActivity(activity, container);
    }

    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        renneNor.AnalyticsManager.getInstance().onActivityCreated(activity, savedInstanceState);
    }

    public void onActivityStarted(@NonNull Activity activity) {
        if (FeatureSwitches.isNetOptOn()) {
            NetOptCtrl.getInstance().onActivityStarted(activity);
        }
    }

    public void onActivityResumed(@NonNull Activity activity) {
        ApplicationHolder.isForeground = true;
        Log.v(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "") +activity.getClass().getSimpleName());
        // Attach to the content view only on the first resume
        if(!this.contentViewAttached){
            try{
                // The cast assumes android.R.id.content resolves to a ViewGroup; any exception
                // from the lookup, cast or show is caught and printed.
                calvivel.SplashOverlay.getInstance().show(activity, (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content));
            }catch (Exception e){
                e.printStackTrace();
            }
            // Set outside the try, so a failed show is not retried on later resumes.
            this.contentViewAttached = true;
        }
        renneNor.AnalyticsManager.getInstance().onActivityResumed(activity);
        if (FeatureSwitches.isNetOptOn()) {
            NetOptCtrl.getInstance().onActivityResumed(activity);
        }
    }

    public void onActivityPaused(@NonNull Activity activity) {
        ApplicationHolder.isForeground = false;
        renneNor.AnalyticsManager.getInstance().onActivityPaused(activity);
    }

    public void onActivityStopped(@NonNull Activity activity) {

    }

    public void onActivityDestroyed(@NonNull Activity activity) {
        // The identity check stops the destruction of an older instance from clearing a newer
        // activity that init already stored.
        if (this.activity == activity) {
            this.activity = null;
        }
        renneNor.AnalyticsManager.getInstance().onActivityDestroyed(activity);
        if (FeatureSwitches.isNetOptOn()) {
            NetOptCtrl.getInstance().onActivityDestroyed(activity);
        }
    }

    public void onActivityResult(@NonNull Activity activity, int requestCode, int resultCode, Intent data) {
        if (FeatureSwitches.isNetOptOn()) {
            NetOptCtrl.getInstance().onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /**
     * Callback shape taking an id and an event name; nothing in this class calls it.
     */
    public interface EventListener{
        void onEvent(String id, String eventName);
    }

}
