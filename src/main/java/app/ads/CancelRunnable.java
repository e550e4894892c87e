/*
 * Wraps the cancellation of an interstitial dialog in a Runnable so it can be posted and run
 * later.
 */
package app.ads;

public class CancelRunnable implements Runnable {
    public final WebInterstitial.InterstitialDialog dialog;

    public CancelRunnable(WebInterstitial.InterstitialDialog interstitialDialog) {
        this.dialog = interstitialDialog;
    }

    @Override
    public void run() {
        this.dialog.cancel();
    }
}
