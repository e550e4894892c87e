/*
 * Static state shared by overlay ads; clicks go to the default shared preferences under
 * "ad_clicked_" plus the ad id.
 */
package app.ads;

import android.preference.PreferenceManager;

import app.comeback.AdItem;
import app.common.Notifications;

/** What the SDK keeps about its overlay ads: which were clicked, and whether an ad animation runs. */
public final class AdStateStore {
    /**
     * Volatile, so a value set on one thread is seen on others without locking.
     */
    public static volatile boolean animating;

    public static void markClicked(AdItem ad, boolean clicked) {
        PreferenceManager.getDefaultSharedPreferences(Notifications.getContext()).edit().putBoolean("ad_clicked_" + ad.id, clicked).apply();
    }
}
