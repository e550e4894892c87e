// Stand-in for AdMob's MobileAds singleton (com.google.android.gms.internal.ads.zzxq).
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class zzxq {
    static final zzxq instance = new zzxq();

    public String appId;
    public boolean appMuted;
    public RewardedVideoAd rewardedVideoAd;

    /** The instance. */
    public static zzxq zzpw() {
        return instance;
    }

    /** Initializes the SDK with the app id. */
    public void zza(Context context, String appId, Object settings, Object listener) {
        // Only the app id is kept; the context, settings and listener are ignored, whereas the
        // real call starts the SDK.
        this.appId = appId;
    }

    public void setAppMuted(boolean muted) {
        appMuted = muted;
    }

    /** One rewarded video ad per app, as the SDK keeps it. */
    public synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideoAd == null) {
            rewardedVideoAd = new RewardedVideoAd();
        }
        return rewardedVideoAd;
    }
}
