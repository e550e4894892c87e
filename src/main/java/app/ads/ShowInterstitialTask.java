/*
 * A Runnable that shows a prepared interstitial and reports the outcome to the listener. A
 * mediated loader goes through its queue's current ad, guarded by an open timeout. Otherwise a
 * random draw against showChance decides whether AppBrainActivity is started with the request, the
 * throttled flag and the source number.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.appbrain.AppBrainActivity;

import ad.interstitial.ErrorCode;
import ad.interstitial.InterstitialLoader;
import ad.interstitial.InterstitialQueue;
import ad.interstitial.MediatedInterstitial;
import ad.interstitial.MediationEventStore;

import app.comeback.Source;
import app.core.ActivityUtils;
import app.interstitial.InterstitialListener;

/**
 * Shows what the controller prepared: the loaded mediated interstitial when mediating, otherwise
 * the SDK's own interstitial activity. A draw at or above showChance shows nothing.
 */
public class ShowInterstitialTask implements Runnable {
  public final Activity activity;
  public final boolean throttled;
  public final InterstitialRequest request;
  public final InterstitialListener listener;
  public final InterstitialLoader mediatedAd;
  public final double showChance;
  public final Object source;

  public ShowInterstitialTask(Activity activity, boolean throttled, InterstitialRequest request, InterstitialListener listener, InterstitialLoader mediatedAd, double showChance, Object source) {
    this.activity = activity;
    this.throttled = throttled;
    this.request = request;
    this.listener = listener;
    this.mediatedAd = mediatedAd;
    this.showChance = showChance;
    this.source = source;
  }

  @Override
  public void run() {
    // A mediated loader takes this path even when activity is null or the draw would fail.
    if (mediatedAd != null) {
      showMediated();
      return;
    }
    // Math.random() lies in [0, 1). With an activity, a showChance of 0.3 shows the ad on draws
    // below 0.3, 1.0 always shows it and 0 never does.
    if (activity == null || Math.random() >= showChance) {
      listener.onAdCompleted(false);
      return;
    }
    Intent intent = new Intent(activity, AppBrainActivity.class);
    intent.putExtra("intlop", request);
    intent.putExtra("throttled", throttled);
    if (source != null) {
      // source must be a Source here, or the cast throws.
      intent.putExtra("src", ((Source) source).getNumber());
    }
    activity.startActivity(intent);
    // The activity shows the offerwall page and reports nothing back: it counts as shown and closed.
    listener.onAdShown();
    listener.onAdCompleted(true);
  }

  /**
   * Marks the queue as shown before calling the adapter, so a second run fails with ERROR instead
   * of showing the same ad again.
   */
  public final void showMediated() {
    InterstitialQueue queue = mediatedAd.queue;
    final MediatedInterstitial current = queue.current;
    if (current == null || queue.shown) {
      listener.onAdFailedToLoad(InterstitialListener.LoadError.ERROR);
      return;
    }
    queue.shown = true;
    // OPENING is set first so that the timeout below can tell whether the adapter has since moved
    // the state on.
    current.state = MediatedInterstitial.MediatedState.OPENING;
    MediationEventStore.getInstance().markSendSoon(mediatedAd.placementId);
    boolean shown = false;
    // Any Throwable from the adapter is logged and treated like a false return.
    try {
      shown = current.adapter.adapter.showInterstitial();
    } catch (Throwable error) {
      Log.println(4, "AppBrain", "Error showing interstitial: " + current.adapter.name + ", " + error);
    }
    if (!shown) {
      current.onFailedToOpen(ErrorCode.ERROR);
      listener.onAdCompleted(false);
      return;
    }
    ActivityUtils.handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        // If the state has left OPENING within openTimeoutMs, nothing happens; otherwise the open
        // counts as failed with TIMEOUT.
        if (current.state == MediatedInterstitial.MediatedState.OPENING) {
          current.onFailedToOpen(ErrorCode.TIMEOUT);
          listener.onAdCompleted(false);
        }
      }
    }, current.openTimeoutMs);
  }
}
