/*
 * Mutable holder. The activity is fixed at construction, and state starts at -1, the value meaning
 * no relaunch.
 */
package app.core;

import android.app.Activity;

/** Tells BaseActivity.onResume to relaunch the activity when state is set to anything but -1. */
public class RestartTracker {
    public final Activity activity;
    public int state = -1;

    public RestartTracker(Activity activity) {
        this.activity = activity;
    }
}
