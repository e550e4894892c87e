/*
 * Runs after the wait that InterstitialLoader schedules when only timed-out adapters remain. If
 * the loader is still open and nothing has loaded meanwhile, it flags the event for sending,
 * destroys the loader and reports NO_FILL.
 */
package ad.interstitial;

import app.interstitial.InterstitialListener;

public class NoFillTimeoutTask implements Runnable {
    public final InterstitialLoader loader;

    public NoFillTimeoutTask(InterstitialLoader interstitialLoader) {
        this.loader = interstitialLoader;
    }

    @Override
    public void run() {
        InterstitialLoader interstitialLoader = this.loader;
        if (!interstitialLoader.closed && interstitialLoader.queue.current == null) {
            InterstitialLoader timedOutLoader = this.loader;
            MediationEventStore.getInstance().setSendNow(timedOutLoader.placementId);
            timedOutLoader.destroy();
            timedOutLoader.listener.onAdFailedToLoad(InterstitialListener.LoadError.NO_FILL);
        }
    }
}
