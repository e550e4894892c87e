/*
 * Creates AdMob interstitials for the Interstitials framework. The provider checks its ad unit ID,
 * and create gives each activity and location an AdMobAd that starts loading at once. The ad's
 * listener turns load success, load failure and close into the base class callbacks onLoaded,
 * onLoadFailed and onShown. As a result, the base class learns that a display has finished when
 * the user closes the ad.
 */
package ads.interstitial;

import android.app.Activity;
import android.text.TextUtils;

import app.core.AppBootstrap;
import app.core.MediationSetup;

import app.google.android.gms.ads.AdMobInterstitial;
import app.google.android.gms.ads.AdMobListener;
import app.google.android.gms.ads.AdMobRequest;

/**
 * AdProvider for AdMob Interstitial ads.
 */
public class AdMobProvider implements Interstitials.Creator {
    /**
     * Kept even when null or empty. In that case create returns null instead of an ad, so callers
     * must handle a null result.
     */
    public final String adUnitId;

    public static String getProviderName() {
        return "c";
    }

    /**
     * @param adUnitId The AdUnitId of the interstitial
     */
    public AdMobProvider(String adUnitId) {
        this.adUnitId = adUnitId;
        // A null or empty ID only causes a warning here; construction still succeeds.
        if (!(!TextUtils.isEmpty(adUnitId))) {
            AppBootstrap.warnMessage("Provide ad unit ID");
        }
    }

    @Override
    public Interstitials.InterstitialData create(Activity activity, Interstitials.Location location) {
        if (TextUtils.isEmpty(adUnitId)) {
            return null;
        }
        return new AdMobAd(activity, adUnitId, location);
    }

    public static class AdMobAd extends Interstitials.InterstitialData {
        public String adUnitId;
        public Activity activity;
        public AdMobInterstitial interstitial;

        public AdMobAd(Activity activity, String adUnitId, Interstitials.Location location) {
            super(location);
            this.activity = activity;
            this.adUnitId = adUnitId;
            // Loading starts from the constructor, so the ad is already being requested when
            // create returns it.
            load();
        }

        @Override
        public void load() {
            // Each load builds a new interstitial and replaces the previous one, so display always
            // uses the most recently requested one.
            interstitial = new AdMobInterstitial(activity);
            interstitial.impl.setAdUnitId(adUnitId);
            interstitial.setAdListener(adListener);
            AdMobRequest.AdMobRequestBuilder requestBuilder = new AdMobRequest.AdMobRequestBuilder();
            // Mediation is initialized before the request is built and sent.
            MediationSetup.ensureInitialized();
            AdMobRequest adMobRequest = requestBuilder.build();
            interstitial.impl.zza(adMobRequest.impl);
        }

        @Override
        public void display() {
            interstitial.impl.show();
        }

        public final AdMobListener adListener = new AdMobListener() {

            @Override
            public void onAdClosed() {
                // A closed ad is reported as shown, which marks the display as finished for the
                // base class.
                AdMobAd.this.onShown();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (errorCode != 0 && errorCode != 1 && errorCode != 2 && errorCode != 3) {
                    Integer.toString(errorCode);
                }

                getProviderName();

                // Every error code ends here, whatever its value, so any failure is reported as a
                // load failure.
                AdMobAd.this.onLoadFailed();
            }

            @Override
            public void onAdLoaded() {
                AdMobAd.this.onLoaded();
            }
        };
    }
}
