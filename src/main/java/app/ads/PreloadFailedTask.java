/*
 * A Runnable that reports NO_FILL to the controller's listener. It reads controller.listener when
 * it runs rather than when it is built.
 */
package app.ads;

import app.interstitial.InterstitialListener;

/**
 * Tells the controller's listener that a throttled preload gave no ad.
 */
public class PreloadFailedTask implements Runnable {
  public final InterstitialController controller;

  public PreloadFailedTask(InterstitialController controller) {
    this.controller = controller;
  }

  @Override
  public void run() {
    controller.listener.onAdFailedToLoad(InterstitialListener.LoadError.NO_FILL);
  }
}
