/*
 * Routes global Chartboost callbacks to per-location delegates. Each override looks up the
 * delegate stored in ChartboostRegistry.delegates under the event's location and passes the same
 * arguments on. Events for a location with no registered delegate are dropped silently. The map is
 * read on every event, so a delegate registered for a location replaces the earlier one and
 * receives that location's later events.
 */
package app.chartboost;

import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

/**
 * Chartboost delegate that forwards all events to the delegate registered for their location.
 */
public class ChartboostForwarder extends ChartboostDelegate {

    @Override
    public void didCacheInterstitial(String location) {
        // The location string is the only routing key. Interstitial and rewarded video events for
        // one location reach the same delegate.
        ChartboostDelegate delegate = ChartboostRegistry.delegates.get(location);
        if (delegate == null) {
            return;
        }

        delegate.didCacheInterstitial(location);
    }

    @Override
    public void didCacheRewardedVideo(String location) {
        ChartboostDelegate delegate = ChartboostRegistry.delegates.get(location);
        if (delegate == null) {
            return;
        }

        delegate.didCacheRewardedVideo(location);
    }

    @Override
    public void didClickInterstitial(String location) {
        ChartboostDelegate delegate = ChartboostRegistry.delegates.get(location);
        if (delegate == null) {
            return;
        }

        delegate.didClickInterstitial(location);
    }

    @Override
    public void didCloseInterstitial(String location) {
        ChartboostDelegate delegate = ChartboostRegistry.delegates.get(location);
        if (delegate == null) {
            return;
        }

        delegate.didCloseInterstitial(location);
    }

    @Override
    public void didCompleteRewardedVideo(String location, int reward) {
        ChartboostDelegate delegate = ChartboostRegistry.delegates.get(location);
        if (delegate == null) {
            return;
        }

        delegate.didCompleteRewardedVideo(location, reward);
    }

    @Override
    public void didDismissInterstitial(String location) {
        ChartboostDelegate delegate = ChartboostRegistry.delegates.get(location);
        if (delegate == null) {
            return;
        }

        delegate.didDismissInterstitial(location);
    }

    @Override
    public void didDisplayInterstitial(String location) {
        ChartboostDelegate delegate = ChartboostRegistry.delegates.get(location);
        if (delegate == null) {
            return;
        }

        delegate.didDisplayInterstitial(location);
    }

    @Override
    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
        ChartboostDelegate delegate = ChartboostRegistry.delegates.get(location);
        if (delegate == null) {
            return;
        }

        delegate.didFailToLoadInterstitial(location, error);
    }

    @Override
    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
        ChartboostDelegate delegate = ChartboostRegistry.delegates.get(location);
        if (delegate == null) {
            return;
        }

        delegate.didFailToLoadRewardedVideo(location, error);
    }

    @Override
    public void didDisplayRewardedVideo(String location) {
        ChartboostDelegate delegate = ChartboostRegistry.delegates.get(location);
        if (delegate == null) {
            return;
        }

        delegate.didDisplayRewardedVideo(location);
    }

    @Override
    public void didClickRewardedVideo(String location) {
        ChartboostDelegate delegate = ChartboostRegistry.delegates.get(location);
        if (delegate == null) {
            return;
        }

        delegate.didClickRewardedVideo(location);
    }

    @Override
    public void didCloseRewardedVideo(String location) {
        ChartboostDelegate delegate = ChartboostRegistry.delegates.get(location);
        if (delegate == null) {
            return;
        }

        delegate.didCloseRewardedVideo(location);
    }

    @Override
    public void didDismissRewardedVideo(String location) {
        ChartboostDelegate delegate = ChartboostRegistry.delegates.get(location);
        if (delegate == null) {
            return;
        }

        delegate.didDismissRewardedVideo(location);
    }
}
