/*
 * Links one mediated interstitial back to its loader and sample. A failure is recorded against the
 * sample key and the waterfall advances, and a NO_FILL also switches later requests to alternate
 * ids.
 */
package ad.interstitial;

import app.stats.Sample;

public class MediatedListener implements MediatedInterstitial.AdapterListener {
    public final Sample configEntry;
    public boolean ignoreNoFill;
    public final InterstitialLoader loader;

    public MediatedListener(InterstitialLoader interstitialLoader, Sample sample) {
        this.loader = interstitialLoader;
        this.configEntry = sample;
    }

    public void onAdapterFailed(ErrorCode errorCode) {
        if (errorCode == ErrorCode.NO_FILL) {
            this.loader.configValid = false;
        }
        MediationEventStore.getInstance().recordResult(this.loader.placementId, this.configEntry.key, errorCode);
        this.loader.loadFromWaterfall();
    }
}
