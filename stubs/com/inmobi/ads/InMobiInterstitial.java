// Stand-in for the InMobi SDK's interstitial (com.inmobi.ads.InMobiInterstitial).
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

/** Loads one ad per request; a shown ad is dismissed when it is done. */
public class InMobiInterstitial {
    final Handler handler = new Handler(Looper.getMainLooper());
    public final long placementId;
    public final InterstitialAdEventListener listener;
    public boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * Always succeeds here and fetches nothing, unlike the SDK's network request.
     */
    public void load() {
        handler.post(() -> {
            listener.onAdReceived(this);
            ready = true;
            listener.onAdLoadSucceeded(this);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) return;
        ready = false;
        // Nothing is shown here: the display and dismiss callbacks all arrive at once in one
        // posted task.
        handler.post(() -> {
            listener.onAdWillDisplay(this);
            listener.onAdDisplayed(this);
            listener.onAdDismissed(this);
        });
    }
}
