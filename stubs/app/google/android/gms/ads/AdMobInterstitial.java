// Stand-in for AdMob's InterstitialAd (renamed app.google.android.gms.ads.AdMobInterstitial).
package app.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import h.g.b.d.a.d_2;

public class AdMobInterstitial {
    /** The ad's manager: loads one ad per request; a shown ad closes when it is done. */
    public final class Impl {
        public String adUnitId;
        public boolean loaded;

        public void setAdUnitId(String id) {
            adUnitId = id;
        }

        /** Loads an ad for the request. */
        public void zza(d_2.Params request) {
            // Always succeeds, whatever the request and ad unit; AdMob loads over the network and
            // can call onAdFailedToLoad.
            handler.post(() -> {
                loaded = true;
                if (listener != null) listener.onAdLoaded();
            });
        }

        public void show() {
            if (!loaded) return;
            loaded = false;
            handler.post(() -> {
                if (listener != null) listener.onAdClosed();
            });
        }
    }

    final Handler handler = new Handler(Looper.getMainLooper());
    public final Impl impl = new Impl();
    public AdMobListener listener;

    public AdMobInterstitial(Context context) {
    }

    public void setAdListener(AdMobListener value) {
        listener = value;
    }
}
