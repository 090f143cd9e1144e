/*
 * Tracks app sessions from Activity lifecycle callbacks and a repeating heartbeat on
 * ContextHolder's handler, and reports them through one SessionListener. init registers a
 * broadcast receiver and the lifecycle callbacks, begins a session and schedules heartbeats; a
 * static flag stops it from running twice in one process. A session ends when the started-activity
 * count drops to zero or a broadcast marks it inactive, and the next resume begins another. After
 * init, the session id is regenerated only when a stored last-active time is more than 30 s old or
 * the heartbeat gap exceeds 40 s. All durations use now(), which follows elapsed realtime from a
 * wall-clock base.
 */
package EvdeTor;

import DorriTix.AnalyticsAgent;
import DorriTix.ContextHolder;
import Ralbenix.AppUtils;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SessionTracker {

    // ////////// private fields ///////////////
    private static boolean isInit = false;
    private final String TAG = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    private ActionReceiver receiver;
    private SessionListener listener ;
    //indicates whether debug(logger out to adb).
    private boolean DEBUG = false;

    /**
     * Cleared by endSession and by one broadcast action; while it is false, the heartbeat runnable
     * stops and activity durations are not reported.
     */
    private boolean sessionActive = true; // if active or not
    /**
     * Read only by startSession; a resume clears it and sets it again only after a long absence,
     * and checkSessionTimeout also sets it.
     */
    private boolean refreshSessionId = true; // if need to generate a new session id
    private boolean pendingFlag = false;
    private boolean idleFlag = false;
    /**
     * Start of the current active stretch; endSession measures from here, so a session that keeps
     * its id reports only the time since it last started.
     */
    private long lastStartTime = 0L; // last active start timestamp
    /**
     * now() adds the elapsed realtime since this base to the wall-clock time captured with it.
     */
    private long baseElapsed = SystemClock.elapsedRealtime(); // base clock elapsed since boot
    private long baseWallClock = System.currentTimeMillis(); // base real timestamp

    private Activity foregroundActivity;
    // tracked activities
    private List<Activity> activities = null;
    // count for all started activities
    private  int startedCount = 0;
    // current session id;
    private String sessionId = dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "");
    // current session start time
    private long sessionStartTime = 0;
    // use random num to add some noise to session id
    private final Random random = new Random();

    // the latest heartbeat timestamp
    private long lastHeartbeat = 0L;
    // heartbeat interval, 30 seconds by default
    private long heartbeatIntervalSeconds = 30L;

    // resume timestamp of each resumed activity
    private final Map<String, Long> resumeTimes = new LinkedHashMap<>();

    /**
     * When the session is inactive it returns without rescheduling, so the chain stops until
     * startSession schedules it again.
     */
    private final Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (!sessionActive) {
                return;
            }
            sendHeartbeat();
        }
    };
    // ------------- API part start -----------------

    public void init(Context context, SessionListener listener){

            // isInit is static, so a second tracker instance in the same process logs and returns
            // without registering anything.
            if(isInit){
                Log.e(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))   ;
                return;
            }
            // The time base is reset before the first session so that session's start time comes
            // from the fresh base.
            resetBaseTimes();

            receiver = new ActionReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
            intentFilter.addAction(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
            intentFilter.addAction(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
            context.getApplicationContext().registerReceiver(receiver, intentFilter);

            Application app = (Application) context.getApplicationContext();
            DEBUG = isDebug(context);
            if(activities != null){
                activities.clear();
            }
            activities = new LinkedList<Activity>();
            this.listener = listener;
            // beginSession runs before the lifecycle callbacks are registered, so the listener's
            // onSessionStart fires synchronously inside init.
            this.beginSession() ;
            registerLifecycleCallbacks(app);
            ContextHolder.getHandler().postDelayed(heartbeatRunnable, heartbeatIntervalSeconds * 1000);
            // Set last, so if anything above throws, init can run again.
            isInit = true;
    }

    private void registerLifecycleCallbacks(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                log(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "") + activity.getComponentName().getClassName());
            }

            @Override
            public void onActivityStarted(Activity activity) {
                log(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "") + activity.getComponentName().getClassName());
                // onActivityStopped decrements this count and ends the session when it returns to
                // zero.
                ++ startedCount;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

                try{
                    if(listener != null){
                        listener.onActivityResumed(activity);
                    }
                    // 30 seconds in milliseconds: an absence longer than this counts as a return
                    // after a break.
                    long newSessionAfter = 30*1000 ;
                    Log.v(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""),
                            dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
                    // Reads a stored timestamp that defaults to 0; with no stored value, timeAway
                    // equals the current epoch milliseconds and passes the threshold.
                    long lastActiveTime = AppUtils.getByKey(ContextHolder.getContext(),
                            dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), 0L) ;
                    long timeAway = System.currentTimeMillis() - lastActiveTime ;
                    Log.v(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""),
                            dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "") + timeAway);
                    // By default the session id is kept; startSession reads this flag only if this
                    // resume starts a session or finds it timed out.
                    refreshSessionId = false ;
                    if(timeAway > newSessionAfter){
                        // On a long absence: an unfiltered, logged event with no data, a fresh
                        // stored timestamp and a MobclickAgent count.
                        AnalyticsAgent.sendEvent(
                                dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), null, true, false);
                        AppUtils.putAndCommitKey(ContextHolder.getContext(), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), System.currentTimeMillis()) ;

                        try{
                                MobclickAgent.onEvent(ContextHolder.getContext(), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
                            Log.v(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        refreshSessionId = true ;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                final String trackerID = activity.getComponentName().getClassName();

                log(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "") + trackerID);

                // Keyed by class name, so two instances of one activity class share an entry and
                // the later resume overwrites the earlier time.
                resumeTimes.put(trackerID, now());

                // An ended session restarts here, which resets lastHeartbeat, so the timeout check
                // below then finds no gap.
                if (!sessionActive) {
                    beginSession();
                }
                checkSessionTimeout();
                // A stop for an activity started before registration can push the count below
                // zero; it is clamped on the next resume.
                if(startedCount < 0){
                    startedCount = 0 ;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

                try{
                    if(listener != null){
                        listener.onActivityPaused(activity);
                    }
                    Log.v(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""),
                            dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));


                    // Stores the pause time in wall-clock milliseconds; a failure is ignored, so
                    // the duration report and the listener's onPause still run.
                    AppUtils.putAndCommitKey(ContextHolder.getContext(), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), System.currentTimeMillis()) ;
                }catch (Exception e){
                    //ignore
                }

                final String trackerID = activity.getComponentName().getClassName();

                log(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "") + trackerID);

                // The duration and a heartbeat are reported before the listener's onPause, which
                // makes AnalyticsAgent's delegate pause.
                endActivityTimer(trackerID);
                if(listener != null){
                    listener.onPause();
                }

            }

            @Override
            public void onActivityStopped(Activity activity) {
                log(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "") + activity.getComponentName().getClassName());
                // The session ends only on the exact step to zero; a count that goes negative does
                // not end it.
                -- startedCount;
                if (startedCount == 0) {
                    endSession(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                log(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "") + activity.getComponentName().getClassName());
            }
        });
    }

    private boolean isDebug(Context context){
        // checks the debuggable flag of the application
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Verbose logs go out only when the app is built debuggable.
     */
    private void log(String msg){
        if(!DEBUG){
            return;
        }
        Log.v(TAG, msg);
    }

    //获取顶部的activity
    private Activity topActivity(){
        if(activities != null && activities.size() > 0){
            return activities.get(activities.size()-1);
        }
        return null;
    }

    private boolean removeActivity(Activity activity){

        if(activities != null && activities.size() > 0){
            return activities.remove(activity);
        }
        return false;
    }

    private void resetBaseTimes() {
        baseElapsed = SystemClock.elapsedRealtime();
        baseWallClock = System.currentTimeMillis();

    }

    /**
     * Example: with a base of 1000000 ms and 5000 ms of elapsed realtime since then, this returns
     * 1005000 even if the system clock was changed in between.
     */
    private long now() {
        return baseWallClock + (SystemClock.elapsedRealtime() - baseElapsed);
    }

    private void  setupApplication(Application app){

    }

    private void destroy(){
    }

    /**
     * For the actions registered in init: one only logs; another sends a final heartbeat if the
     * session is active and marks it inactive without calling onSessionEnd; the last branch does
     * nothing.
     */
    private class ActionReceiver extends BroadcastReceiver {
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if (dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "").equals(action)) {
                Log.v(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
            } else if (dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "").equals(action)) {
                Log.v(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""), dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
                if (sessionActive) {
                    sendHeartbeat();
                }
                // Now that the flag is false, the next resume goes through beginSession and a
                // later endSession returns early.
                sessionActive = false;
            } else if (dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "").equals(action)) {

            }
        }
    }

    ///////////// private method

    /**
     * Call this when new a start is coming.
     */
    private void beginSession() {
        log(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "") + lastStartTime );

        if(listener != null){
            listener.onSessionStart();
        }

        startSession();

    }

    private void startSession() {
        lastStartTime = now();
        // Reseeded on every start; the suffix is 0 to 999 and not zero-padded, so start 1000000
        // with draw 42 gives "100000042" and the id length varies.
        random.setSeed(System.currentTimeMillis() + SystemClock.elapsedRealtime());
        if(refreshSessionId){
            sessionId = "" + lastStartTime + random.nextInt(1000);
            // sessionStartTime moves only with a new id, so a continued session keeps its original
            // start.
            sessionStartTime = lastStartTime;
        }
        // The first heartbeat after a restart measures from this start, not from before the gap.
        lastHeartbeat = lastStartTime;

        sessionActive = true;
        scheduleHeartbeat();
    }

    /**
     * With the 30 s interval the limit is (30 + 10) * 1000 = 40000 ms; a resume 45000 ms after the
     * last beat gets a new id and restarts through startSession, so onSessionStart is not called.
     */
    private void checkSessionTimeout() {
        long currentTime = now();
        if (currentTime - lastHeartbeat > (heartbeatIntervalSeconds + 10) * 1000) {
            refreshSessionId = true;
            // invalid session
            startSession();
        }
    }

    /**
     * Call this when last activity stop.
     * @param source the source that ends the session
     */
    private void endSession(String source) {
        // Prevents a second end, since both the broadcast path and a zero count can end a session.
        if(!sessionActive){
            return;
        }
        long currentTime = now();
        if(listener != null){
            long sessionTime = currentTime-lastStartTime ;
            log(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "") + source + dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "") + sessionTime);
            listener.onSessionEnd(
                    sessionId, sessionStartTime, sessionTime
            );
        }
        sessionActive = false;
    }

    /**
     * A name with no stored resume makes remove return null, and the unboxing throws; the catch
     * ignores this, so a pause without a matching resume still sends the heartbeat.
     */
    private void endActivityTimer( String activityName) {
        try{
                if(!TextUtils.isEmpty(activityName)){
                    long resumeTime = resumeTimes.remove(activityName) ;
                    long duration = now() - resumeTime;
                    if(listener != null){
                        reportActivity(sessionId, sessionStartTime, activityName, resumeTime, duration);
                    }
                }
        }catch (Exception e){
            //ignore
        }

        sendHeartbeat();

    }

    private void reportActivity(final String sessionId, final long sessionStartTime,
                            final String activityName,
                            final long activityStartTime, final long duration) {

        // Durations are dropped while the session is inactive; the caller has already checked that
        // the listener is non-null.
        if(!sessionActive){
            return;
        }

        listener.
                onActivityDuration(sessionId, sessionStartTime, activityName, activityStartTime, duration);
    }

    /**
     * Example: lastHeartbeat 1000 and now 31000 give a duration of 30000. If the listener throws,
     * lastHeartbeat stays put and the next duration covers both intervals; the beat is rescheduled
     * either way.
     */
    private void sendHeartbeat() {

        Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
            try{

                long currentTime = now();
                if(listener != null){
                    long duration = currentTime - lastHeartbeat;

                    listener. onHeartbeat(sessionId, sessionStartTime, lastHeartbeat, duration);
                    lastHeartbeat = currentTime;
                    Log.v(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "") + duration);
                }
            }catch (Exception e){
                Log.e(TAG, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
                e.printStackTrace();
            }
        scheduleHeartbeat();
    }

    /**
     * Any pending beat is removed before posting, so a call from a pause replaces the queued beat
     * rather than adding one; handler failures are ignored.
     */
    private void scheduleHeartbeat() {
        try{

           ContextHolder.getHandler().removeCallbacks(heartbeatRunnable);
        }catch (Exception e){
            //ignore
        }
        try{
            ContextHolder.getHandler().postDelayed(heartbeatRunnable, heartbeatIntervalSeconds * 1000);
        }catch (Exception e){
            //ignore
        }

    }

}
