// Stand-in for lifecycle-process's ProcessLifecycleOwner. That library is served only as an AAR, and under Robolectric
// nothing starts it: its start-up provider and LifecycleRegistry come from further AARs and the merged manifest this
// build does not have. This one follows the application's activities itself: ON_START when the first one starts,
// ON_STOP when the last one stops; an observer added later first gets the events up to the current state.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProcessLifecycleOwner implements LifecycleOwner {
    private static ProcessLifecycleOwner owner;
    private Application application;
    private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
    private Lifecycle.State state = Lifecycle.State.CREATED;
    private int started;

    private final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
            LifecycleEventObserver eventObserver = Lifecycling.lifecycleEventObserver(observer);
            observers.put(observer, eventObserver);
            eventObserver.onStateChanged(ProcessLifecycleOwner.this, Event.ON_CREATE);
            if (state == State.STARTED) eventObserver.onStateChanged(ProcessLifecycleOwner.this, Event.ON_START);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }
    };

    public static synchronized LifecycleOwner get() {
        if (owner == null) owner = new ProcessLifecycleOwner();
        Application application = ActivityThread.currentApplication();
        if (owner.application != application) {
            owner.application = application;
            owner.started = 0;
            owner.state = Lifecycle.State.CREATED;
            application.registerActivityLifecycleCallbacks(owner.callbacks);
        }
        return owner;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    private void dispatch(Lifecycle.State newState, Lifecycle.Event event) {
        state = newState;
        for (LifecycleEventObserver observer : observers.values().toArray(new LifecycleEventObserver[0])) {
            observer.onStateChanged(this, event);
        }
    }

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        public void onActivityStarted(Activity activity) {
            if (started++ == 0) dispatch(Lifecycle.State.STARTED, Lifecycle.Event.ON_START);
        }

        public void onActivityStopped(Activity activity) {
            if (--started == 0) dispatch(Lifecycle.State.CREATED, Lifecycle.Event.ON_STOP);
        }

        public void onActivityCreated(Activity activity, Bundle state) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        public void onActivityDestroyed(Activity activity) {
        }
    };
}
