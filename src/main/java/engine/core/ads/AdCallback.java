/*
 * Single callback through which the video providers pass a reward.
 */
package engine.core.ads;

/**
 * Told when a rewarded video was watched to its end; the argument names the placement.
 */
public interface AdCallback {
  void onRewardEarned(String placement);
}
