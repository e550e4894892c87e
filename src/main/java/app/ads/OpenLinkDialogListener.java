/*
 * Dialog click handler that marks the ad as clicked and then opens its URL in the activity with
 * the ad's type. It acts the same whichever button was pressed.
 */
package app.ads;

import android.app.Activity;
import android.content.DialogInterface;

import app.comeback.AdItem;
import app.util.Notifications;

public class OpenLinkDialogListener implements android.content.DialogInterface.OnClickListener {
    public final AdItem ad;
    public final Activity activity;

    public OpenLinkDialogListener(AdItem ad, Activity activity) {
        this.ad = ad;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AdStateStore.markClicked(ad, true);
        Notifications.openUrl(activity, ad.url, ad.getAdType());
    }
}
