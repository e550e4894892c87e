/*
 * Shows an in-app interstitial when run and logs whether the show call returned true.
 */
package app.game;

import com.zalnonex.match.MainActivityWithAds;

import ad.Analytics;
import app.core.ResultCallback;
import ads.interstitial.Interstitials;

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
    // With alwaysShow the call goes through showInternal with flags true and false. In both paths
    // the result reaches callback through a runnable given to p.
    if (alwaysShow) {
      findResult = Interstitials.showInternal(activity, activity.inAppAd, true, false,
          result -> h.d.a.e_2.a_4.p(() -> callback.accept(result)), null);
    } else {
      findResult = Interstitials.show(activity, activity.inAppAd,
          result -> h.d.a.e_2.a_4.p(() -> callback.accept(result)));
    }
    // Logged right after the call returns, as value 1 for true and 0 for false.
    Analytics.logEventWithValue("alert", "interstitial", "", findResult ? 1L : 0L);
  }
}
