/*
 * Finishes the wrapped activity whenever an interstitial reports that it closed, whatever the pro
 * flag passed in.
 */
package app.ads;

import android.app.Activity;

import ads.interstitial.Interstitials;

public final class ActivityFinisher implements Interstitials.CloseListener {

    public final Activity activity;

    public ActivityFinisher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClosed(boolean pro) {
        activity.finish();
    }
}
