/*
 * Marks an interstitial dialog's shared state as cancelled when the dialog is cancelled, so any
 * code holding that state object can check it.
 */
package app.ads;

import android.content.DialogInterface;

public class CancelFlagListener implements DialogInterface.OnCancelListener {
  public final WebInterstitial.InterstitialDialog state;

  public CancelFlagListener(WebInterstitial.InterstitialDialog state) {
    this.state = state;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    state.cancelled = true;
  }
}
