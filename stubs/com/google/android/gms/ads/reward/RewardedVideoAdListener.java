// Stand-in for AdMob's RewardedVideoAdListener (com.google.android.gms.ads.reward).
package com.google.android.gms.ads.reward;

/**
 * AdMob's listener also declares opened, started, completed, left-application and failed-to-load
 * callbacks, which are absent here.
 */
public interface RewardedVideoAdListener {
    void onRewardedVideoAdLoaded();

    void onRewarded(RewardItem reward);

    void onRewardedVideoAdClosed();
}
