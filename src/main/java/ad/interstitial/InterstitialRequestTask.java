/*
 * Starts a loader's request by fetching the interstitial mediation config for its ad id. It
 * creates the shared config cache on first use and passes the result to MediationConfigCallback.
 */
package ad.interstitial;

import app.comeback.AdConfig;

public class InterstitialRequestTask implements Runnable {
    public final InterstitialLoader loader;

    public InterstitialRequestTask(InterstitialLoader interstitialLoader) {
        this.loader = interstitialLoader;
    }

    @Override
    public void run() {
        if (MediationConfigCache.instance == null) {
            MediationConfigCache.instance = new MediationConfigCache();
        }
        MediationConfigCache.instance.fetchConfig(this.loader.adSpace, AdConfig.AdType.INTERSTITIAL, new MediationConfigCallback(this.loader));
    }
}
