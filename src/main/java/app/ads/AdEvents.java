/*
 * Turns an ad event into an AdResult holding the event's name, such as "AD_CLICKED".
 */
package app.ads;

import android.app.Activity;

import app.core.ResultCallback;

/** Events of an ad the SDK shows in its activity, handed to the app's hook (Hooks.handler) when set. */
public final class AdEvents {
    public enum Type {
        AD_CLICKED
    }

    public static void dispatch(Activity activity, Type type) {
        // Read once, so the null check and the call use the same handler even if another thread
        // changes it.
        ResultCallback<AdResult> handler = Hooks.handler;
        if (handler != null) {
            handler.accept(new AdResult(type.name()));
        }
    }
}
