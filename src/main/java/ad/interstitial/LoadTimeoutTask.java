/*
 * Runs when its timer fires; if the interstitial is still loading, it records a timeout for the
 * placement and network key, then asks the loader for the next waterfall entry.
 */
package ad.interstitial;

/**
 * Started once an adapter was asked for an ad: a load still pending when it fires is marked timed
 * out and the waterfall moves on. A late load still counts.
 */
public class LoadTimeoutTask implements Runnable {
    public final MediatedInterstitial interstitial;

    public LoadTimeoutTask(MediatedInterstitial mediatedInterstitial) {
        this.interstitial = mediatedInterstitial;
    }

    @Override
    public void run() {
        if (this.interstitial.checkState(java.util.EnumSet.of(MediatedInterstitial.MediatedState.LOADING), "load timeout")) {
            // The state changes before the loader moves on, so the pending load no longer reads as
            // LOADING.
            this.interstitial.state = MediatedInterstitial.MediatedState.LOADING_TIMEOUT;
            // The listener must be a MediatedListener; it carries the loader and the config entry
            // used below.
            MediatedListener mediatedListener = (MediatedListener) this.interstitial.listener;
            MediationEventStore.getInstance().recordResult(mediatedListener.loader.placementId, mediatedListener.configEntry.key, ErrorCode.TIMEOUT);
            mediatedListener.loader.loadFromWaterfall();
        }
    }
}
