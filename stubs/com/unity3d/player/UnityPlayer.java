// Stand-in for the Unity engine's player view (unity-classes.jar): a plain FrameLayout that the activity shows and
// forwards its lifecycle, configuration, focus and input events to. No engine runs: the calls are logged, the input
// events are taken, and quit() tells the activity that the player quit, as the engine does.
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    private static final String TAG = "UnityPlayer";
    private final IUnityPlayerLifecycleEvents lifecycleEvents;

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        this.lifecycleEvents = lifecycleEvents;
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void newIntent(Intent intent) {
        Log.v(TAG, "newIntent " + intent);
    }

    public void pause() {
        Log.v(TAG, "pause");
    }

    public void resume() {
        Log.v(TAG, "resume");
    }

    public void lowMemory() {
        Log.v(TAG, "lowMemory");
    }

    public void configurationChanged(Configuration configuration) {
        Log.v(TAG, "configurationChanged " + configuration);
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.v(TAG, "windowFocusChanged " + hasFocus);
    }

    public boolean injectEvent(InputEvent event) {
        Log.v(TAG, "injectEvent " + event);
        return true;
    }

    public void destroy() {
        Log.v(TAG, "destroy");
    }

    public void quit() {
        Log.v(TAG, "quit");
        lifecycleEvents.onUnityPlayerQuitted();
    }
}
