// Stand-in for AdMob's RewardedVideoAd (com.google.android.gms.ads.reward.RewardedVideoAd).
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import h.g.b.d.a.d_2;

/** Loads one video per request; a shown video plays to its end, rewards, then closes. */
public class RewardedVideoAd {
    final Handler handler = new Handler(Looper.getMainLooper());
    public RewardedVideoAdListener listener;
    public String adUnitId;
    public boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener value) {
        listener = value;
    }

    public void loadAd(String unitId, d_2 request) {
        adUnitId = unitId;
        handler.post(() -> {
            loaded = true;
            if (listener != null) listener.onRewardedVideoAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        handler.post(() -> {
            if (listener == null) return;
            // Reward and then close fire at once, while AdMob also reports opened and started and
            // waits for playback to end.
            listener.onRewarded(new RewardItem() {});
            listener.onRewardedVideoAdClosed();
        });
    }
}
