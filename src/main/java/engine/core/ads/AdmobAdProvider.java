/*
 * Wraps an AdMob rewarded video instance. The constructor registers this object as the listener
 * and starts a load, isReady asks whether a video is loaded, and each close starts the next load,
 * so one video is kept ready.
 */
package engine.core.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.internal.ads.zzxq;

import h.g.b.d.a.d_2;

/**
 * AdMob rewarded video: loads at once and again after each close.
 */
public class AdmobAdProvider implements AdProvider, RewardedVideoAdListener {
  public final AdCallback callback;
  public final String adUnitId;
  public final RewardedVideoAd rewardedVideoAd;

  public AdmobAdProvider(Activity activity, AdCallback callback, String adUnitId) {
    this.callback = callback;
    this.adUnitId = adUnitId;
    rewardedVideoAd = zzxq.zzpw().getRewardedVideoAdInstance(activity);
    rewardedVideoAd.setRewardedVideoAdListener(this);
    // The listener is set before the first load, so no callback of that load is missed.
    load();
  }

  public void load() {
    rewardedVideoAd.loadAd(adUnitId, new d_2.a().a());
  }

  @Override public boolean isReady(Context context) {
    // The context is unused; readiness comes from the SDK alone.
    return rewardedVideoAd.isLoaded();
  }

  @Override public void show(Activity activity) {
    rewardedVideoAd.show();
  }

  @Override public void onRewardedVideoAdLoaded() {
  }

  @Override public void onRewarded(RewardItem reward) {
    // The ad unit id serves as the placement name in the callback.
    callback.onRewardEarned(adUnitId);
  }

  @Override public void onRewardedVideoAdClosed() {
    load();
  }
}
