/*
 * Runs when an activity stops. It removes that activity from the tracker's startedActivities. If
 * none are left and no timestamp is stored yet, it saves the current wall-clock time under
 * "usrcmbtr_timestamp" in the remote settings prefs.
 */
package app.ads;

import android.app.Activity;

import app.core.PrefsEditor;
import app.core.PrefsReader;
import app.core.SdkPrefs;

public class ActivityStopTask implements Runnable {
    public final ActivityTracker tracker;
    public final Activity activity;

    public ActivityStopTask(ActivityTracker activityTracker, Activity stoppedActivity) {
        this.tracker = activityTracker;
        this.activity = stoppedActivity;
    }

    @Override
    public void run() {
        ActivityTracker tracker = this.tracker;
        Activity activity = this.activity;
        String message = "onStop: " + activity;
        tracker.startedActivities.remove(activity);
        // Once no tracked activity is left, store the time of the first such moment.
        if (tracker.startedActivities.isEmpty()) {
            PrefsReader prefs = RemoteSettings.RemoteSettingsHolder.instance.getPrefs();
            // 0L is both the default for a missing key and the "not yet recorded" marker, so only
            // an absent or zero entry is ever overwritten.
            if (prefs.getLong("usrcmbtr_timestamp", 0L) == 0L) {
                PrefsEditor editor = new PrefsEditor(prefs);
                editor.putLong("usrcmbtr_timestamp", System.currentTimeMillis());
                SdkPrefs.applyEdit(editor);
            }
        }
    }
}
