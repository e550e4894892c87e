/*
 * Ties an ad id to the activity it is shown in; dismiss closes that activity at most once per
 * controller, however many dismissals arrive.
 */
package app.ads;

import android.app.Activity;

import app.interstitial.AdId;

/** One ad shown in its own activity; the ad's close and dismissal end that activity. */
public class AdController {
    public final Activity activity;
    public final AdId adId;
    /**
     * Set by the first dismiss before close runs, so a repeated dismiss leaves the activity alone.
     */
    public boolean dismissed;

    public AdController(Activity activity, AdId adId) {
        this.activity = activity;
        this.adId = adId;
    }

    public AdId getAdId() {
        return adId;
    }

    public void close() {
        activity.finish();
    }

    /** A dismissal is marked and closes the ad once. */
    public static void dismiss(AdController controller) {
        if (!controller.dismissed) {
            controller.dismissed = true;
            controller.close();
        }
    }
}
