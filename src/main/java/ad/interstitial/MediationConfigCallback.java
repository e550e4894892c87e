/*
 * Receives the fetched config for a loader unless the loader was already closed. It records the
 * config label on the loader's event, loads the samples into the weighted picker and starts the
 * waterfall.
 */
package ad.interstitial;

import app.core.ResultCallback;

import app.interstitial.InterstitialListener;

import app.stats.Summary;

public class MediationConfigCallback implements ResultCallback<Summary> {
    public final InterstitialLoader loader;

    @Override
    public void accept(Summary summary) {
        // A closed loader means the config arrived after teardown, so the result is ignored.
        if (!this.loader.closed) {
            // No config or no samples destroys the loader and reports no fill to its listener.
            if (summary == null || summary.getSamplesCount() == 0) {
                this.loader.destroy();
                this.loader.listener.onAdFailedToLoad(InterstitialListener.LoadError.NO_FILL);
                return;
            }
            MediationEventStore.getInstance().setDetail(this.loader.placementId, summary.label);
            this.loader.waterfallState.load(summary);
            this.loader.loadFromWaterfall();
        }
    }

    public MediationConfigCallback(InterstitialLoader interstitialLoader) {
        this.loader = interstitialLoader;
    }
}
