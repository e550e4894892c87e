/*
 * Only a container for Callback, whose subclasses answer isAllowed for an AdItem and receive
 * onClose with a success flag.
 */
package app.ads;

import app.comeback.AdItem;

/** Overlay ads: a page shown over an activity. */
public class OverlayBase {

    /** Decides whether an overlay ad may show and hears when it closes. */
    public abstract static class Callback {
        public final String name;

        public Callback(String name) {
            this.name = name;
        }

        public abstract boolean isAllowed(AdItem ad);

        public abstract void onClose(AdItem ad, boolean success);
    }
}
