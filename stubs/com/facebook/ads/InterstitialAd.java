// Stand-in for Facebook Audience Network's InterstitialAd (com.facebook.ads.InterstitialAd).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Loads one ad per request; a shown ad is dismissed when it is done. */
public class InterstitialAd implements Ad {
    final Handler handler = new Handler(Looper.getMainLooper());
    public final String placementId;
    public InterstitialAdListener listener;
    public boolean loaded;
    public boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener value) {
        listener = value;
    }

    public void loadAd() {
        handler.post(() -> {
            if (destroyed) return;
            loaded = true;
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        // Displayed and dismissed fire back to back with nothing shown, unlike the real ad, which
        // waits for the user to close it.
        handler.post(() -> {
            if (destroyed || listener == null) return;
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
