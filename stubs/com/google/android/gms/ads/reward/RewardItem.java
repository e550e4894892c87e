// Stand-in for AdMob's RewardItem (com.google.android.gms.ads.reward.RewardItem).
package com.google.android.gms.ads.reward;

/**
 * Empty here, unlike AdMob's RewardItem, which declares getType and getAmount.
 */
public interface RewardItem {
}
