package app.game;

import com.zalnonex.match.MainActivityWithAds;

import ad.Analytics;
import app.core.ResultCallback;
import ads.interstitial.Interstitials;
import engine.Engine;

/**
 * Shows an interstitial and reports the result back on the engine main thread.
 */
public class InterstitialTask implements Runnable {

  public final boolean alwaysShow;

  public final MainActivityWithAds activity;
  public final ResultCallback callback;

  public InterstitialTask(MainActivityWithAds activity, ResultCallback callback, boolean alwaysShow) {
    this.activity = activity;
    this.callback = callback;

    this.alwaysShow = alwaysShow;
  }

  @Override public void run() {
    boolean findResult;
    // alwaysShow goes through showInternal with fixed flags, while the normal path uses show.
    if (alwaysShow) {
      findResult = Interstitials.showInternal(activity, activity.interstitialData, true, false,
          result -> Engine.mainThread.post(() -> callback.accept(result)), null);
    } else {
      findResult = Interstitials.show(activity, activity.interstitialData,
          result -> Engine.mainThread.post(() -> callback.accept(result)));
    }
    // Logs 1 when an interstitial was found, 0 otherwise.
    Analytics.trackEvent("alert", "interstitial", "", findResult ? 1L : 0L);
  }
}
