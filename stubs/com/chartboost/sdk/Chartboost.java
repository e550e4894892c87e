// Stand-in for the Chartboost SDK's entry point (com.chartboost.sdk.Chartboost).
package com.chartboost.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/** Caches and shows ads by location; every event reaches the delegate on the main looper. */
public class Chartboost {
    public enum CBPIDataUseConsent { NO_BEHAVIORAL, UNKNOWN }

    public static String appId;
    public static String appSignature;
    public static CBPIDataUseConsent consent = CBPIDataUseConsent.UNKNOWN;
    public static ChartboostDelegate delegate;
    public static final Set<String> interstitials = new HashSet<String>();
    public static final Set<String> rewardedVideos = new HashSet<String>();
    /** Location of the ad on screen, or null. */
    public static String showing;
    static boolean rewardedShowing;
    static final Handler handler = new Handler(Looper.getMainLooper());

    public static void setPIDataUseConsent(Context context, CBPIDataUseConsent value) {
        consent = value;
    }

    public static void startWithAppId(Context context, String id, String signature) {
        appId = id;
        appSignature = signature;
    }

    public static ChartboostDelegate getDelegate() {
        return delegate;
    }

    public static void setDelegate(ChartboostDelegate value) {
        delegate = value;
    }

    static void post(Runnable event) {
        handler.post(() -> {
            if (delegate != null) event.run();
        });
    }

    public static void cacheInterstitial(final String location) {
        // Requests before the session has started are dropped, as the SDK does.
        if (appId == null || (delegate != null && !delegate.shouldRequestInterstitial(location))) return;
        interstitials.add(location);
        // The cache succeeds at once with no network request, so didFailToLoadInterstitial is
        // never sent here, unlike the real SDK.
        post(() -> delegate.didCacheInterstitial(location));
    }

    public static boolean hasInterstitial(String location) {
        return interstitials.contains(location);
    }

    public static void showInterstitial(final String location) {
        if (!interstitials.contains(location) || (delegate != null && !delegate.shouldDisplayInterstitial(location))) return;
        interstitials.remove(location);
        showing = location;
        rewardedShowing = false;
        post(() -> delegate.didDisplayInterstitial(location));
        // No ad is drawn: the interstitial closes on the next main-looper turn, where the real SDK
        // waits for the user to close it.
        handler.post(() -> close(location, true));
    }

    public static void cacheRewardedVideo(final String location) {
        if (appId == null) return;
        rewardedVideos.add(location);
        post(() -> delegate.didCacheRewardedVideo(location));
    }

    public static boolean hasRewardedVideo(String location) {
        return rewardedVideos.contains(location);
    }

    public static void showRewardedVideo(final String location) {
        if (!rewardedVideos.remove(location)) return;
        showing = location;
        rewardedShowing = true;
        // The video plays to its end; no reward amount is configured without the server.
        post(() -> delegate.didCompleteRewardedVideo(location, 0));
        handler.post(() -> close(location, false));
    }

    /** Closes the ad on screen; true when there was one. */
    public static boolean onBackPressed() {
        return showing != null && close(showing, !rewardedShowing);
    }

    static boolean close(String location, boolean interstitial) {
        if (!location.equals(showing)) return false;
        showing = null;
        if (interstitial && delegate != null) {
            delegate.didCloseInterstitial(location);
            delegate.didDismissInterstitial(location);
        }
        return true;
    }
}
