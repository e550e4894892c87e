/*
 * Captures the host activity, a callback and a flag. On run, it marks the host's inAppAd with that
 * flag and passes it to Interstitials.show, then hands the shown result to the callback through
 * h.d.a.e_2.a_4.p.
 */
package app.game;

import com.zalnonex.match.MainActivityWithAds;

import ads.interstitial.Interstitials;
import app.core.ResultCallback;

/**
 * Runs on the UI thread: shows the in-app interstitial when one is loaded and reports on the game
 * thread whether it was shown.
 */
public class AdPromptTask implements Runnable {
    public final MainActivityWithAds host;
    public final ResultCallback<Boolean> callback;
    public final boolean maybe;

    public AdPromptTask(MainActivityWithAds host, ResultCallback<Boolean> callback, boolean maybe) {
        this.host = host;
        this.callback = callback;
        this.maybe = maybe;
    }

    @Override
    public void run() {
        Interstitials.InterstitialData ad = host.inAppAd;
        // This writes onto the host's shared ad object, so the flag stays set on it for any later
        // show of the same object.
        ad.maybe = maybe;
        Interstitials.show(host, ad, shown -> h.d.a.e_2.a_4.p(() -> callback.accept(shown)));
    }
}
