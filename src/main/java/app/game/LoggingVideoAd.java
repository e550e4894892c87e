package app.game;

import android.app.Activity;
import android.content.Context;

import com.zalnonex.match.MainActivityWithAds;

import app.video.VideoAd;

/**
 * Wraps a video ad provider; both calls are forwarded unchanged.
 */
public class LoggingVideoAd implements VideoAd {
  public final MainActivityWithAds activity;
  public final VideoAd adProvider;

  public LoggingVideoAd(MainActivityWithAds activity, VideoAd adProvider) {
    this.activity = activity;
    this.adProvider = adProvider;
  }

  @Override public boolean isReady(Context ctx) {
    return adProvider.isReady(ctx);
  }

  @Override public void show(Activity ctx) {
    adProvider.show(ctx);
  }
}
