/*
 * An overlay callback that allows every ad and does nothing when one closes.
 */
package app.ads;

import app.comeback.AdItem;

public class AlwaysAllowFilter extends OverlayBase.Callback {

    public AlwaysAllowFilter(String adapterName) {
        super(adapterName);
    }

    @Override
    public boolean isAllowed(AdItem ad) {
        return true;
    }

    @Override
    public void onClose(AdItem ad, boolean success) {
    }
}
