package ads.interstitial;

import android.app.Activity;

/**
 * Creator for locations configured with "none": its data counts as loaded and reports
 * itself closed as soon as it is displayed.
 */
public final class NoInterstitialCreator implements Interstitials.Creator {
    @Override
    public Interstitials.InterstitialData create(Activity activity, Interstitials.Location location) {
        // The instance initializer marks the data READY at construction, so showInternal can
        // display it at once without a prior load.
        return new Interstitials.InterstitialData(location) {
            {
                onLoaded();
            }
            @Override
            public void load() {
                onLoaded();
            }

            @Override
            public void display() {
                // Reporting shown straight away lets the close listener run with true although
                // nothing appears.
                onShown();
            }
        };
    }
}
