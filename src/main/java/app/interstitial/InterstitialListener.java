package app.interstitial;

/**
 * Listen to interstitial loading/show/click/close events.
 */
public interface InterstitialListener {
    /**
     * Called when the interstitial loaded successfully.
     */
    void onAdLoaded();

    /**
     * Called when the interstitial failed to load.
     *
     * @param loadError The kind of error.
     */
    void onAdFailedToLoad(LoadError loadError);

    /**
     * Called when the interstitial is shown.
     */
    void onAdShown();

    /**
     * Called when the interstitial is clicked.
     */
    void onAdClicked();

    /**
     * Called when the ad has been closed.
     */
    void onAdCompleted(boolean completed);

    /**
     * NO_FILL means no ad was available; ERROR covers every other failure.
     */
    enum LoadError {
        NO_FILL, ERROR
    }
}
