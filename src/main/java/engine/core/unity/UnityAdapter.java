/*
 * Adapts Unity Ads to AdProvider: a listener records readiness and pays rewards, while show clears
 * the ready flag and starts the video.
 */
package engine.core.unity;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import app.core.ForceUpgradeHelper;
import engine.core.ads.AdCallback;
import engine.core.ads.AdProvider;

/**
 * Unity Ads rewarded video; pays the reward only for a video watched to its end.
 */
public class UnityAdapter extends ForceUpgradeHelper.EmptyActivityListener implements AdProvider {
  public final Activity activity;
  public final AdCallback callback;
  /**
   * Volatile, so a write from the listener is seen by isReady on any thread.
   */
  public volatile boolean ready;

  public final IUnityAdsListener listener = new IUnityAdsListener() {
    @Override public void onUnityAdsReady(String placementId) {
      ready = true;
    }

    @Override public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
      if (result == UnityAds.FinishState.COMPLETED) {
        // Skipped or failed videos give no reward.
        callback.onRewardEarned(placementId);
      }
    }
  };

  public UnityAdapter(Activity activity, AdCallback callback) {
    this.activity = activity;
    this.callback = callback;
  }

  @Override public boolean isReady(Context context) {
    return ready;
  }

  @Override public void show(Activity activity) {
    // Cleared before showing, so isReady stays false until the SDK reports the next video ready.
    ready = false;
    UnityAds.show(activity);
  }
}
