/*
 * Keeps a set of lifecycle listeners for each activity so ad code can react to pause, resume and
 * destroy. The first register call with an activity creates the shared instance and registers an
 * ActivityTracker, built with that instance, as the application's activity lifecycle callbacks.
 * getListeners returns a snapshot of one activity's set. unregister removes a listener from every
 * activity's set.
 */
package app.ads;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public class ActivityLifecycleRegistry {
    public static ActivityLifecycleRegistry instance;
    /**
     * Weak keys let an activity that is no longer referenced elsewhere leave the map along with
     * its listener set. Each set is a HashSet, so registering the same listener twice keeps one
     * copy.
     */
    public WeakHashMap<Activity, Set<LifecycleListener>> callbacksByActivity = new WeakHashMap<>();

    public static LifecycleListener register(Activity activity, LifecycleListener lifecycleListener) {
        // With no activity the listener is returned unregistered, so callers use the return value
        // the same way in both cases.
        if (activity == null) {
            Log.println(5, "AppBrain", "Activity not found from Context, couldn't register lifecycle listener. Mediated ads may not work optimally.");
            return lifecycleListener;
        }
        // Lifecycle callbacks are registered only when the instance is first created; later calls
        // reuse it.
        if (instance == null) {
            instance = new ActivityLifecycleRegistry();
            activity.getApplication().registerActivityLifecycleCallbacks(new ActivityTracker(instance));
        }
        instance.registerLifecycleListener(activity, lifecycleListener);
        return lifecycleListener;
    }

    public static void unregister(LifecycleListener lifecycleListener) {
        if (instance != null) {
            for (Set<LifecycleListener> listeners : instance.callbacksByActivity.values()) {
                listeners.remove(lifecycleListener);
            }
        }
    }

    public static Iterable<LifecycleListener> getListeners(ActivityLifecycleRegistry lifecycleRegistry, Activity activity) {
        Set<LifecycleListener> set = lifecycleRegistry.callbacksByActivity.get(activity);
        if (set == null) {
            return Collections.emptyList();
        }
        // A copy is returned so a listener can unregister itself while the caller iterates.
        return new ArrayList<>(set);
    }

    private void registerLifecycleListener(Activity activity, LifecycleListener lifecycleListener) {
        // destroyed activities can only be detected from API 17 on
        if (Build.VERSION.SDK_INT < 17 || !activity.isDestroyed()) {
            Set<LifecycleListener> set = this.callbacksByActivity.get(activity);
            if (set == null) {
                set = new HashSet<>();
                this.callbacksByActivity.put(activity, set);
            }
            set.add(lifecycleListener);
        }
    }

    public interface LifecycleListener {
        void onDestroy();

        void onPause();

        void onResume();
    }
}
