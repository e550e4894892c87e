/*
 * Adapter callback for one mediated banner: done makes the first load or failure the only one
 * reported, and loaded gates clicks, so a click reaches the listener only after a load was
 * reported.
 */
package ad.interstitial;

import android.util.Log;

import com.appbrain.mediation.AppBrainBannerAdapter;

/**
 * The callback handed to a banner adapter; hands each event on to its listener once the banner
 * has loaded, and reports only the first load or failure.
 */
public class MediatedBanner implements AppBrainBannerAdapter.a {
    public interface Listener {
        void onLoaded(MediatedBanner banner);

        void onFailedToLoad(MediatedBanner banner, ErrorCode errorCode);

        void onClicked(MediatedBanner banner);
    }

    public final String name;
    public final Listener listener;
    /**
     * Set by the first load or failure; later ones are logged but not passed on.
     */
    public boolean done;
    /**
     * Set only by a reported load; a failure leaves it false, so clicks from a failed banner are
     * dropped.
     */
    public boolean loaded;

    public MediatedBanner(String name, Listener listener) {
        this.name = name;
        this.listener = listener;
    }

    public void onLoaded() {
        Log.println(3, "AppBrain", "Mediated banner from " + name + " loaded");
        if (!done) {
            done = true;
            loaded = true;
            listener.onLoaded(this);
        }
    }

    public void onFailedToLoad(ErrorCode errorCode) {
        Log.println(3, "AppBrain", "Mediated banner from " + name + " failed to load: " + errorCode);
        if (!done) {
            done = true;
            listener.onFailedToLoad(this, errorCode);
        }
    }

    public void onClicked() {
        if (loaded) {
            listener.onClicked(this);
        }
    }
}
