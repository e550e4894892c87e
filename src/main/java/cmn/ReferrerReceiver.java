/*
 * Saves the install referrer from an incoming broadcast into default shared preferences under
 * REF_KEY and keeps only the first value received. Each time setReferrer stores a value, it also
 * runs the optional onReceived callback.
 */
package cmn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import app.common.Notifications;

import app.core.AppBootstrap;
import app.core.SdkPrefs;

/**
 * Captures the referrer when installing the app and stores it.
 */
public class ReferrerReceiver extends BroadcastReceiver {
    public static final String REF_KEY = "cmn.refkey";
    public static Runnable onReceived;

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        // A referrer is stored only when the intent carries one and none has been saved yet, so
        // later broadcasts never overwrite it.
        if (referrer != null && retrieve() == null) {
            setReferrer(referrer);
        }
    }

    // Retrieves the referrer if it has been stored.
    public static String retrieve() {
        return PreferenceManager.getDefaultSharedPreferences(Notifications.getContext())
                .getString(REF_KEY, null);
    }

    public static void setOnReceivedRunnable(Runnable onReceived) {
        // A second call only logs a warning; the new runnable still replaces the old one.
        if (ReferrerReceiver.onReceived != null) {
            AppBootstrap.warnMessage("onReceived can only be set once");
        }
        ReferrerReceiver.onReceived = onReceived;
    }

    public static void setReferrer(String referer) {
        SdkPrefs.applyEdit(PreferenceManager.getDefaultSharedPreferences(Notifications.getContext())
                .edit().putString(REF_KEY, referer));
        // Direct callers of setReferrer skip the already-stored check, so this overwrites any
        // saved value and runs the callback again.
        if (onReceived != null) {
            onReceived.run();
        }
    }
}
