/*
 * Adapts Chartboost rewarded video, always at the "Home Screen" location, to the AdProvider
 * contract. onStart either finds a video already cached or asks for one. The delegate's cache
 * callback then sets rewardedCached, and isReady needs both that flag and enabled. show plays the
 * video, and the completion callback passes the reward on to the AdCallback.
 */
package ads.rewarded;

import android.app.Activity;
import android.content.Context;

import app.chartboost.ChartboostRegistry;
import app.core.ForceUpgradeHelper;
import engine.core.ads.AdCallback;
import engine.core.ads.AdProvider;

import com.zalnonex.chartboost.ChartboostInterstitialAdapter;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

public class ChartboostRewardedAdapter extends ForceUpgradeHelper.EmptyActivityListener implements AdProvider {
    public Activity activity;
    public AdCallback listener;
    public volatile boolean enabled = true;
    /**
     * Set by onStart or by the cache callback; volatile, so a write made on an SDK callback thread
     * is seen by isReady callers.
     */
    public volatile boolean rewardedCached;
    public ChartboostDelegate delegate = new ChartboostInterstitialAdapter.ChartboostEventDelegate() {
        @Override
        public void didCacheRewardedVideo(String location) {
            rewardedCached = true;
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            // Passes the Chartboost location string to the callback, not the reward amount.
            listener.onRewardEarned(location);
        }
    };

    public ChartboostRewardedAdapter(final Activity activity, AdCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public boolean isReady(final Context context) {
        return enabled && rewardedCached;
    }

    @Override
    public void show(final Activity activity) {
        Chartboost.showRewardedVideo("Home Screen");
    }

    @Override
    public void onDestroy() {
        // Drops the "Home Screen" entry from the shared registry when the host goes away.
        ChartboostRegistry.delegates.remove("Home Screen");
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
        if (enabled) {
            // If a video is already available, it is marked ready without asking the SDK to cache
            // again.
            if (Chartboost.hasRewardedVideo("Home Screen")) {
                rewardedCached = true;
            } else {
                Chartboost.cacheRewardedVideo("Home Screen");
            }
        }
    }

    @Override
    public void onStop() {
    }
}
