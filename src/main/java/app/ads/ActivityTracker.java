/*
 * Forwards Android activity lifecycle events to per-activity listeners kept in an
 * ActivityLifecycleRegistry, and records which activities have been started. Pause and resume
 * notify the listeners that getListeners returns for the activity. Destruction removes the
 * activity's listener set from the registry's callbacksByActivity map and then calls onDestroy on
 * each listener. Handling of a stopped activity is handed to ActivityStopTask, which receives this
 * tracker.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final ActivityLifecycleRegistry registry;
    public final Set<Activity> startedActivities = new HashSet<>();

    public ActivityTracker(ActivityLifecycleRegistry activityLifecycleRegistry) {
        this.registry = activityLifecycleRegistry;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removing the set before notifying means each listener gets onDestroy once and the
        // registry stops referencing the activity; the result is null when nothing was registered.
        Set<ActivityLifecycleRegistry.LifecycleListener> listeners = this.registry.callbacksByActivity.remove(activity);
        if (listeners != null) {
            for (ActivityLifecycleRegistry.LifecycleListener listener : listeners) {
                listener.onDestroy();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityLifecycleRegistry.LifecycleListener listener : ActivityLifecycleRegistry.getListeners(this.registry, activity)) {
            listener.onPause();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (ActivityLifecycleRegistry.LifecycleListener listener : ActivityLifecycleRegistry.getListeners(this.registry, activity)) {
            listener.onResume();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // A HashSet, so starting the same activity again keeps a single entry.
        startedActivities.add(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        new ActivityStopTask(this, activity).run();
    }
}
