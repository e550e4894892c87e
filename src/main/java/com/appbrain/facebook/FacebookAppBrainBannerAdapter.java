/*
 * Loads a Facebook Audience Network banner for the placementId in a JSON credentials string and
 * reports the outcome to the mediation listener. getView returns the view that loadBanner created,
 * and onDestroy releases it. The pause and resume hooks do nothing.
 */
package com.appbrain.facebook;

import android.content.Context;
import android.view.View;

import com.appbrain.mediation.AppBrainBannerAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import ad.interstitial.ErrorCode;
import ad.interstitial.MediatedBanner;

import app.core.ActivityUtils;
import app.core.AppMetadata;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookAppBrainBannerAdapter implements AppBrainBannerAdapter {

    public AdView adView;

    @Override
    public boolean loadBanner(Context context, String credentials, final a listener) {
        // If AppMetadata reports the feature disabled, or the credentials lack placementId, this
        // returns false without creating a view or calling the listener.
        if (!AppMetadata.getInstance().isEnabled()) {
            return false;
        }
        // Initializes the SDK only when it reports that it is not initialized yet.
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.initialize(context);
        }
        final String placementId;
        try {
            placementId = new JSONObject(credentials)
                    .getString("placementId");
        } catch (JSONException e1) {
            return false;
        }
        AdSize size = AdSize.BANNER_HEIGHT_50;
        // Tablets get the height-90 banner size; all other devices keep the height-50 size.
        if (ActivityUtils.isTablet(context)) {
            size = AdSize.BANNER_HEIGHT_90;
        }
        adView = new AdView(context, placementId, size);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                ((MediatedBanner) listener).onFailedToLoad(
                        adError.getErrorCode() == AdError.NO_FILL_ERROR_CODE
                        ? ErrorCode.NO_FILL : ErrorCode.ERROR);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                ((MediatedBanner) listener).onLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {
                ((MediatedBanner) listener).onClicked();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        adView.loadAd();
        // True means loading has started; the result arrives later through the listener callbacks.
        return true;
    }

    @Override
    public View getView() {
        // Stays null until loadBanner has created the view.
        return adView;
    }

    @Override
    public void onDestroy() {
        // If loadBanner returned false first, adView is still null and there is nothing to destroy.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

}
