/*
 * Adapts Chartboost interstitials to the mediation listener. requestInterstitialAd reads appId,
 * appSignature and location from a JSON credentials string and starts the SDK with non-behavioral
 * data consent. It then registers a delegate for that location in ChartboostRegistry and either
 * reports an already cached ad or asks for one to be cached. The loading flag is shared by the
 * request, the delegate and showInterstitial: it stays true until the ad is cached, fails or
 * closes, and it blocks showing while true. onDestroy drops the activity and removes the
 * location's delegate.
 */
package com.appbrain.chartboost;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.appbrain.mediation.AppBrainInterstitialAdapter;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

import ad.interstitial.ErrorCode;
import ad.interstitial.MediatedInterstitial;

import app.chartboost.ChartboostRegistry;

import app.core.MediationSetup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interstitial adapter for Chartboost.
 */
public class ChartboostAppBrainInterstitialAdapter
        implements AppBrainInterstitialAdapter {
    public Activity activity;
    public boolean loading;
    public String location;

    @Override
    public void onDestroy() {
        if (activity != null) {
            activity = null;
        }
        if (location != null) {
            // Removes the delegate registered for this location so it no longer sits in the
            // registry.
            ChartboostRegistry.delegates.remove(location);
            location = null;
        }
    }

    @Override
    public void requestInterstitialAd(Context context, String credentials, final a listener) {
        final ErrorCode error = ErrorCode.ERROR;
        // Any context that is not an Activity fails the load at once with ErrorCode.ERROR.
        if (!(context instanceof Activity)) {
            Log.println(Log.ERROR, "AppBrain", "The Chartboost interstitial only works"
                    + " if the Context is an Activity");
            ((MediatedInterstitial) listener).onFailedToLoad(error);
            return;
        }
        activity = (Activity) context;
        String appId;
        String appSignature;
        // A missing key or malformed JSON fails the load with ErrorCode.ERROR before the SDK is
        // started.
        try {
            JSONObject config = new JSONObject(credentials);
            appId = config.getString("appId");
            appSignature = config.getString("appSignature");
            location = config.getString("location");
        } catch (JSONException e) {
            ((MediatedInterstitial) listener).onFailedToLoad(error);
            return;
        }
        Chartboost.setPIDataUseConsent(activity, Chartboost.CBPIDataUseConsent.NO_BEHAVIORAL);
        Chartboost.startWithAppId(activity.getApplicationContext(), appId, appSignature);
        MediationSetup.prepare();
        // The flag is set before the delegate is registered and before caching, so a close
        // callback that arrives during loading counts as a failed load.
        loading = true;

        ChartboostRegistry.register(location, new ChartboostDelegate() {
            @Override
            public void didDisplayInterstitial(String location) {
                ((MediatedInterstitial) listener).onOpened();
            }

            @Override
            public void didCloseInterstitial(String location) {
                // Closing while still loading means no ad was shown.
                if (loading) {
                    loading = false;
                    ((MediatedInterstitial) listener).onFailedToLoad(error);
                } else {
                    ((MediatedInterstitial) listener).onClosed();
                }
            }

            @Override
            public void didDismissInterstitial(String location) {
                ((MediatedInterstitial) listener).onClosed();
            }

            @Override
            public void didCacheInterstitial(String location) {
                loading = false;
                ((MediatedInterstitial) listener).onLoaded();
            }

            @Override
            public void didFailToLoadInterstitial(String location, CBError.CBImpressionError impressionError) {
                // NO_AD_FOUND maps to NO_FILL; every other impression error maps to ERROR.
                loading = false;
                ((MediatedInterstitial) listener).onFailedToLoad(
                        impressionError == CBError.CBImpressionError.NO_AD_FOUND
                        ? ErrorCode.NO_FILL : ErrorCode.ERROR);
            }

            @Override
            public void didClickInterstitial(String location) {
                ((MediatedInterstitial) listener).onClicked();
            }
        });

        // If an ad is already cached for this location, it is reported loaded at once with no new
        // cache request.
        if (Chartboost.hasInterstitial(location)) {
            loading = false;
            ((MediatedInterstitial) listener).onLoaded();
        } else {
            Chartboost.cacheInterstitial(location);
        }
    }

    @Override
    public boolean showInterstitial() {
        // Shows only when a request has set location and loading has ended, and only if Chartboost
        // still holds an ad for that location; otherwise returns false.
        if (location != null && !loading && Chartboost.hasInterstitial(location)) {
            Chartboost.showInterstitial(location);
            return true;
        }
        return false;
    }
}
