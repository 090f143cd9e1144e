/*
 * Drives reconnection of the shared GameConnection from app-bus events, which onEvent routes to
 * permission, state-change, check and no-op handlers. Retries are posted on a main-looper Handler
 * with a delay that doubles per scheduled retry, up to 60 seconds, and resetState clears that
 * backoff and cancels the queued retry. pauseFor blocks both tryConnect and scheduleRetry until
 * its own timer clears the pause, resets and tries again. init must run first so the bus
 * registrations and the stored connectivity and network-type snapshot exist.
 */
package velroNia;

import DorriTix.AnalyticsAgent;

import android.os.Handler;
import android.os.Looper;

import com.appsflyer.ApplicationHolder;

public class ConnectionManager implements sFv3aoc_jewelhunter.AppEventListener
{
    private static ConnectionManager instance;
    private int lastNetworkType;
    private boolean granted, pending = false;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * failureCount counts retries scheduled since the last reset; backoffSeconds is the delay used
     * for the next one.
     */
    private int failureCount =0,backoffSeconds =1;
    /**
     * Nonzero while a pause is active; isPaused only checks this against zero.
     */
    private int pauseSeconds;

    public static ConnectionManager getInstance()
    {
        if(instance==null)
        {
            instance = new ConnectionManager();
        }
        return instance;
    }

    public void init()
    {
        sFv3aoc_jewelhunter.AppEventBus.get().register(this, sFv3aoc_jewelhunter.AppEvent.erFlI3l_jewelhunter);
        sFv3aoc_jewelhunter.AppEventBus.get().register(this, sFv3aoc_jewelhunter.AppEvent.sDv4gUZ_jewelhunter);
        sFv3aoc_jewelhunter.AppEventBus.get().register(this, sFv3aoc_jewelhunter.AppEvent.F1KOvLs_jewelhunter);
        sFv3aoc_jewelhunter.AppEventBus.get().register(this, sFv3aoc_jewelhunter.AppEvent.XJ4mFSG_jewelhunter);

        // Snapshot that handlePermission compares later events against.
        granted = garriNex.DeviceUtils.isNetworkConnected(ApplicationHolder.getContext());
        lastNetworkType = garriNex.DeviceUtils.getActiveNetworkType(ApplicationHolder.getContext());
        resetState();
    }

    public void resetState()
    {
        // Cancels only mRunnable, not pauseRunnable, so an active pause outlives a reset.
        mHandler.removeCallbacks(mRunnable);
        pending = false;
        failureCount =0;
        backoffSeconds = 1;
    }

    @Override
    public void onEvent(sFv3aoc_jewelhunter.AppEvent event, Object arg)
    {
        switch(event)
        {
            case erFlI3l_jewelhunter:
                handlePermission((Boolean) arg);
                break;
            case sDv4gUZ_jewelhunter:
                handleStateChange((GameConnection.State)arg);
                break;
            case F1KOvLs_jewelhunter:
                handleCheck();
                break;
            case XJ4mFSG_jewelhunter:
                handleNoop();
                break;
        }
    }

    private void handleCheck()
    {
        if(!GameConnection. getInstance().isConnectedOrConnecting())
            tryConnect();
    }

    Runnable pauseRunnable = new Runnable(){
        @Override
        public void run()
        {
            // Cleared before tryConnect, which returns early while isPaused is true.
            pauseSeconds = 0;
            resetState();
            tryConnect();
        }
    };

    private void handleStateChange(final GameConnection.State state)
    {
        switch(state)
        {
            case M5TOO9S_jewelhunter:
                resetState(); pauseSeconds = 0;
                break;
            case nyC3k2e_jewelhunter:
                if( OCYkZer_jewelhunter.ServerDebugSwitch. getInstance().isServerDebug())
                    AnalyticsAgent.setServerDebug(false);
                scheduleRetry();
                break;
        }
    }

    private void scheduleRetry()
    {
        if(isPaused()) return;
        GameConnection.State state = GameConnection. getInstance().getState();
        // Retries are scheduled only when the current state is none of these three.
        if(state!=GameConnection.State.M5TOO9S_jewelhunter
                && state!=GameConnection.State.DlkiuxY_jewelhunter
                && state!=GameConnection.State.gjXhRcl_jewelhunter)
        {
            // Exponential backoff, capped at 60 seconds.
            failureCount++;
            // The first retry waits 1 s, then 2, 4, 8, 16, 32; the seventh would be 64, so it and
            // every later one stay at 60.
            if(failureCount>1)
            {
                backoffSeconds *= 2;
                if(backoffSeconds>60)
                    backoffSeconds = 60;
            }
            // Removing before posting keeps at most one retry queued.
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, backoffSeconds*1000);
        }
    }

    Runnable mRunnable = new Runnable(){
        @Override
        public void run()
        {
            tryConnect();
        }
    };

    private void tryConnect()
    {
        if(isPaused()) return;
        // Without foreground and network nothing is queued, so only a later event, pause timer or
        // refresh tries again.
        if(ApplicationHolder.isForeground && garriNex.DeviceUtils.isNetworkConnected(ApplicationHolder.getContext()))
        {
            // Drops any queued retry so it cannot call connect a second time.
            mHandler.removeCallbacks(mRunnable);
            GameConnection. getInstance().connect();
        }
    }

    private void handlePermission(boolean grantState)
    {
        int networkType = garriNex.DeviceUtils.getActiveNetworkType(ApplicationHolder.getContext());
        // Acts only on a grant of true that changes something: granted was false, the network type
        // differs, or the connection is disconnected; a repeated grant while connected does
        // nothing.
        if(grantState && (grantState!=granted || networkType!=lastNetworkType || GameConnection. getInstance().isDisconnected()))
        {
            resetState();
            tryConnect();
        }
        granted = grantState;
        // Read again here instead of reusing networkType.
        lastNetworkType = garriNex.DeviceUtils.getActiveNetworkType(ApplicationHolder.getContext());
    }

    // Suspends connection attempts for the given number of seconds.
    public void pauseFor(int seconds)
    {
        pauseSeconds = seconds;
        // Calling again replaces the earlier pause timer, so the newest duration wins; zero
        // seconds ends the pause at once.
        mHandler.removeCallbacks(pauseRunnable);
        mHandler.postDelayed(pauseRunnable, pauseSeconds*1000);
    }

    boolean isPaused()
    {
        return pauseSeconds!=0;
    }

    private void handleNoop() {}

    public void refresh()
    {
        // Does nothing until a true grant has been recorded by init or handlePermission.
        if(granted)
        {
            resetState();
            tryConnect();
        }
    }
}
