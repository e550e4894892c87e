/*
 * Shows an overlay only when Notifications allows that ad id, and records the close with
 * Notifications, using the context given at construction.
 */
package app.ads;

import android.content.Context;

import app.comeback.AdItem;
import app.notifications.Notifications;

public class OverlayCallback extends OverlayBase.Callback {

    public final Context context;

    public OverlayCallback(String adapterName, Context context) {
        super(adapterName);
        this.context = context;
    }

    @Override
    public boolean isAllowed(AdItem ad) {
        return Notifications.isOverlayAllowed(context, ad.id);
    }

    @Override
    public void onClose(AdItem ad, boolean success) {
        Notifications.markOverlayClosed(context, ad.id);
    }
}
