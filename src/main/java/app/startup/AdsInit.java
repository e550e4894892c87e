/*
 * Guards SDK start-up with the class lock so that, however many callers race, one StartupTask is
 * queued while initState is UNINITIALIZED.
 */
package app.startup;

import android.content.Context;

import app.base.BaseApplication;
import app.core.BackgroundExecutors;
import app.core.SdkPrefs;
import app.core.StartupTask;

/**
 * Process-wide start of the SDK: the first call marks the SDK preferences as initializing and loads
 * them on the background executor; StartupTask then runs the tasks queued until they were ready.
 */
public final class AdsInit {
    public static synchronized void initialize(Context context) {
        if (BaseApplication.context == null) {
            // The application context outlives any activity, and a context already stored is not
            // replaced by later calls.
            BaseApplication.context = context.getApplicationContext();
        }
        SdkPrefs prefs = SdkPrefs.instance;
        if (prefs.initState == SdkPrefs.InitState.UNINITIALIZED) {
            prefs.initState = SdkPrefs.InitState.INITIALIZING;
            BackgroundExecutors.executor.execute(new StartupTask(prefs));
        }
    }
}
