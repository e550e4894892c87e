/*
 * Passes listener events on to its AdController: clicks are logged under the controller's ad id,
 * closes call close(), and dismissals go to AdController.dismiss.
 */
package app.ads;

import callbacks.AdListener;

public class AdEventListener implements AdListener {

    public final AdController owner;

    public AdEventListener(AdController owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        EventLogger.log(owner.getAdId(), EventLogger.Event.AD_CLICKED);
    }

    @Override
    public void onAdClosed() {
        owner.close();
    }

    @Override
    public void onAdDismissed() {
        AdController.dismiss(owner);
    }
}
