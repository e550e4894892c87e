/*
 * Groups an on-screen Dialog with its AdItem and OverlayBase callback; all three are final and set
 * once in the constructor, with no null checks.
 */
package app.comeback;

import android.app.Dialog;

import app.ads.OverlayBase;

/** An ad prompt on screen: its dialog, the ad it shows and the callback told how it closed. */
public class ComebackPrompt {
    public final Dialog dialog;
    public final AdItem ad;
    public final OverlayBase.Callback callback;

    public ComebackPrompt(Dialog dialog, AdItem ad, OverlayBase.Callback callback) {
        this.dialog = dialog;
        this.ad = ad;
        this.callback = callback;
    }
}
