/*
 * Static helpers for overlay ads and debug logs. One deletes the log files when a remote flag asks
 * for it, one shows an overlay described by JSON saved in the default preferences, and two pass
 * values on to a given callback. showOverlayFromPrefs reuses a single OverlayCallback stored on
 * Notifications and creates it on first use.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.core.AppBootstrap;
import app.core.ResultCallback;
import app.notifications.Notifications;

import java.io.File;

import org.json.JSONObject;

public class OverlayManager {

    /**
     * When false, showOverlayFromPrefs does nothing.
     */
    public static boolean enabled = true;

    public static void disableDebugLog() {
        String remoteValue = RemoteSettings.RemoteSettingsHolder.instance.stringReader.lookup("disable_debuglog");
        // Only the exact value "1" turns logging off; the log is marked not ready before the files
        // are deleted.
        if ("1".equals(remoteValue)) {
            LogUploader.logReady = false;
            File logFile = LogUploader.logFile;
            if (logFile != null) {
                logFile.delete();
            }
            File backupFile = LogUploader.pendingLogFile;
            if (backupFile != null) {
                backupFile.delete();
            }
        }
    }

    public static void showOverlayFromPrefs(Activity activity) {
        if (!enabled) {
            return;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
        // The preference holds a JSON object with an image url and an integer id; a missing key
        // leaves url null and id -1.
        String overlay = sp.getString("overlay", null);
        if (overlay != null) {
            try {
                JSONObject json = new JSONObject(overlay);
                String image = json.optString("url", null);
                int id = json.optInt("id", -1);
                if (image != null && Notifications.isOverlayAllowed(activity, id)) {
                    if (Notifications.overlayCallback == null) {
                        // The application context is kept rather than the activity, since the
                        // callback is stored and outlives this call.
                        Context ctx = activity.getApplicationContext();
                        OverlayCallback callback = new OverlayCallback("SCMOverlay", ctx);
                        Notifications.overlayCallback = callback;
                    }
                    Notifications.showOverlayAd(activity, image, id, Notifications.overlayCallback);
                }
            } catch (Exception e) {
                // Malformed JSON, or a failure while showing, is logged and not thrown.
                AppBootstrap.warnThrowable("showoverlay", e);
            }
        }
    }

    public static void showOverlay(Activity activity, String image, int id, Object object) {
        // The object must be an OverlayBase.Callback, or the cast throws ClassCastException.
        OverlayBase.Callback callback = (OverlayBase.Callback) object;
        Notifications.showOverlayAd(activity, image, id, callback);
    }

    public static void deliver(ResultCallback<Object> callback, AdResult request) {
        callback.accept(request.getValue());
    }

}
