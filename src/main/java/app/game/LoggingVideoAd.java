/*
 * Wraps an AdProvider and forwards isReady and show to it unchanged.
 */
package app.game;

import android.app.Activity;
import android.content.Context;

import com.zalnonex.match.MainActivityWithAds;

import engine.core.ads.AdProvider;

public class LoggingVideoAd implements AdProvider {
  public final MainActivityWithAds activity;
  public final AdProvider adProvider;

  public LoggingVideoAd(MainActivityWithAds activity, AdProvider adProvider) {
    this.activity = activity;
    this.adProvider = adProvider;
  }

  @Override public boolean isReady(Context ctx) {
    return adProvider.isReady(ctx);
  }

  /**
   * The Activity passed in is forwarded as given, not replaced by the stored activity.
   */
  @Override public void show(Activity ctx) {
    adProvider.show(ctx);
  }
}
