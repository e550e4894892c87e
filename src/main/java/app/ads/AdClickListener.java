/*
 * On a click, marks the ad as clicked in AdStateStore, then opens its url through Notifications
 * with the ad's type, using the given activity.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import app.comeback.AdItem;
import app.util.Notifications;

public class AdClickListener implements View.OnClickListener {

    public final AdItem ad;
    public final Activity activity;

    public AdClickListener(AdItem ad, Activity activity) {
        this.ad = ad;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdStateStore.markClicked(ad, true);
        Notifications.openUrl(activity, ad.url, ad.getAdType());
    }
}
