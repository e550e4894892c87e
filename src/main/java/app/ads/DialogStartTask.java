/*
 * Defers showing an interstitial dialog. When run, it passes the captured activity, the ad
 * request, the config's options and the shared dialog state to WebInterstitial.Launcher.show, so
 * the launch can be posted and run later.
 */
package app.ads;

import android.app.Activity;

import app.comeback.AdRequest;

public class DialogStartTask implements Runnable {
  public final Activity activity;
  public final WebInterstitial.InterstitialDialog state;
  public final AdRequest request;
  public final WebInterstitial.Config config;

  public DialogStartTask(Activity activity, AdRequest request, WebInterstitial.Config config, 
      WebInterstitial.InterstitialDialog state) {
    this.activity = activity;
    this.request = request;
    this.config = config;
    this.state = state;
  }

  @Override
  public void run() {
    WebInterstitial.Launcher.show(activity, request, config.options, state);
  }
}
