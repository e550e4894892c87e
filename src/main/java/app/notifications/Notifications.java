/*
 * Shows an overlay page in a translucent dialog over an activity and records per overlay id, in
 * default shared preferences, whether it was closed. isOverlayAllowed and markOverlayClosed share
 * the key "overlay_closed_" plus the id. showOverlayAd asks only the callback and does not record
 * the close itself.
 */
package app.notifications;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import app.ads.OverlayBase;
import app.base.BaseApplication;
import app.comeback.AdItem;

/** Overlay ads: shows an overlay page over an activity and remembers which overlay ids were closed. */
public final class Notifications {
    /** The shared callback of overlays shown from the stored "overlay" setting. */
    public static OverlayBase.Callback overlayCallback;

    /**
     * Returns the context BaseApplication holds, which AdsInit fills on its first call.
     */
    public static Context application() {
        return BaseApplication.context;
    }

    /** An overlay id may show until it has been closed once; id -1 always may. */
    public static boolean isOverlayAllowed(Context context, int id) {
        return id == -1 || !PreferenceManager.getDefaultSharedPreferences(context).getBoolean("overlay_closed_" + id, false);
    }

    public static void markOverlayClosed(Context context, int id) {
        if (id != -1) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("overlay_closed_" + id, true).apply();
        }
    }

    /** Shows the page at url over the activity when the callback allows it; closing it tells the callback. */
    public static void showOverlayAd(Activity activity, String url, int id, final OverlayBase.Callback callback) {
        final AdItem ad = new AdItem(id, url);
        // Nothing is shown for a finishing activity, and the callback is not told about a skipped
        // ad.
        if (activity.isFinishing() || !callback.isAllowed(ad)) {
            return;
        }
        // Creates a WebView and a Dialog, so this must run on the main thread.
        WebView page = new WebView(activity);
        page.loadUrl(url);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(page);
        // Any dismissal, by back key or by code, reports onClose with true.
        dialog.setOnDismissListener(d -> callback.onClose(ad, true));
        dialog.show();
    }
}
