/*
 * Holds the application display's size in dp and its density dpi.
 */
package app.ads;

import android.content.Context;
import android.util.DisplayMetrics;

import app.notifications.Notifications;

/**
 * Screen metrics from {@link DisplayMetrics}
 */
public class ScreenMetrics {

    public final int widthDp;
    public final int heightDp;
    public final int densityDpi;

    public ScreenMetrics(int widthDp, int heightDp, int densityDpi) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.densityDpi = densityDpi;
    }

    /** Return the relevant metrics for currently running device screen. */
    public static ScreenMetrics current() {
        Context ctx = Notifications.application();
        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        // Pixels are divided by density and the int cast truncates; e.g. 1080 px at density 2.625
        // is 411.43, stored as 411.
        float widthDp = metrics.widthPixels / metrics.density;
        float heightDp = metrics.heightPixels / metrics.density;
        return new ScreenMetrics((int) widthDp, (int) heightDp, metrics.densityDpi);
    }
}
