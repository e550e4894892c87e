/*
 * Requests a Facebook Audience Network interstitial for the placementId in a JSON credentials
 * string and forwards the SDK's load, error, click, display and dismiss events to the mediation
 * listener. Unlike the banner adapter, a disabled AppMetadata or bad credentials are reported as a
 * failed load with ErrorCode.ERROR instead of a false return. showInterstitial shows the ad only
 * once it has loaded, and onDestroy releases the ad and clears the field.
 */
package com.appbrain.facebook;

import android.content.Context;

import com.appbrain.mediation.AppBrainInterstitialAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import ad.interstitial.ErrorCode;
import ad.interstitial.MediatedInterstitial;

import app.core.AppMetadata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interstitial adapter for Facebook Audience Network.
 */
public class FacebookAppBrainInterstitialAdapter
        implements AppBrainInterstitialAdapter {
    /**
     * Null until a request gets past the checks, and null again after onDestroy.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void requestInterstitialAd(Context context, String credentials, final a listener) {
        final ErrorCode error = ErrorCode.ERROR;
        if (!AppMetadata.getInstance().isEnabled()) {
            ((MediatedInterstitial) listener).onFailedToLoad(error);
            return;
        }
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.initialize(context);
        }
        String placementId;
        try {
            JSONObject config = new JSONObject(credentials);
            placementId = config.getString("placementId");
        } catch (JSONException e) {
            ((MediatedInterstitial) listener).onFailedToLoad(error);
            return;
        }
        interstitialAd = new InterstitialAd(context, placementId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            // Only NO_FILL_ERROR_CODE maps to NO_FILL; every other error code maps to ERROR.
            @Override
            public void onError(Ad ad, AdError adError) {
                adError.getErrorMessage();
                adError.getErrorCode();
                ((MediatedInterstitial) listener).onFailedToLoad(
                        adError.getErrorCode() == AdError.NO_FILL_ERROR_CODE
                        ? ErrorCode.NO_FILL : ErrorCode.ERROR);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                ((MediatedInterstitial) listener).onLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {
                ((MediatedInterstitial) listener).onClicked();
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                ((MediatedInterstitial) listener).onOpened();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                ((MediatedInterstitial) listener).onClosed();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // Loading runs asynchronously, and the outcome reaches the listener only through the
        // callbacks above.
        interstitialAd.loadAd();
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            // Clearing the field makes later calls to showInterstitial return false.
            interstitialAd = null;
        }
    }

    @Override
    public boolean showInterstitial() {
        // Returns false before a load finishes, after onDestroy, or when no request got past the
        // checks.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            return true;
        }
        return false;
    }
}
