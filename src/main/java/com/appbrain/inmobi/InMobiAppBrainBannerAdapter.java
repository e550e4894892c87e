/*
 * Loads an InMobi banner through the AppBrain mediation interface. loadBanner checks that the
 * context is an Activity, parses the account string, and initializes the SDK once per process
 * through the static AccountParser.initialized flag. It then builds a banner view sized for the
 * device and starts the load. Results reach the mediation listener later through the banner's
 * event listener, and getView hands out the same view.
 */
package com.appbrain.inmobi;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.appbrain.mediation.AppBrainBannerAdapter;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import ad.interstitial.MediatedBanner;
import ad.interstitial.ErrorCode;

import app.core.ActivityUtils;
import app.core.DensityUtils;
import app.core.MediationSetup;

import app.account.AccountParser;

import java.util.Map;

public class InMobiAppBrainBannerAdapter implements AppBrainBannerAdapter {

    /**
     * Null until loadBanner passes its checks, so getView returns null before then.
     */
    public InMobiBanner banner;

    @Override
    public View getView() {
        return banner;
    }

    @Override
    public boolean loadBanner(Context context, String accountId, final a listener) {
        // The banner is constructed from an Activity, so any other Context ends the call with
        // false before the SDK is touched.
        if (!(context instanceof Activity)) {
            Log.e("AppBrain", "The InMobi banner only works if the Context is an Activity.");
            return false;
        }
        final Activity activity = (Activity) context;

        AccountParser.Account ac = AccountParser.parse(accountId);
        if (ac == null) {
            return false;
        }

        // The flag is static and shared with the interstitial adapter, so whichever adapter runs
        // first performs InMobiSdk.init.
        boolean valid = AccountParser.initialized;
        if (!valid) {
            // The flag is set only after init and the setup hook both return; a RuntimeException
            // leaves valid false, and the next call tries init again.
            try {
                InMobiSdk.init(activity, ac.accountId);
                MediationSetup.onSdkInitialized();
                AccountParser.initialized = true;
                valid = true;
            } catch (RuntimeException e) {
                // SDK initialization failed; the banner cannot be loaded
            }
        }
        if (!valid) {
            return false;
        }

        banner = new InMobiBanner(activity, ac.placementId);

        // Tablets get 728x90 and other devices 320x50, both given in density-independent units and
        // converted to pixels.
        if (ActivityUtils.isTablet(context)) {
            banner.setLayoutParams(new ViewGroup.LayoutParams(
                    DensityUtils.toPixels(728.0F),
                    DensityUtils.toPixels(90.0F)));
        } else {
            banner.setLayoutParams(new ViewGroup.LayoutParams(
                    DensityUtils.toPixels(320.0F),
                    DensityUtils.toPixels(50.0F)));
        }

        banner.setListener(new BannerAdEventListener() {
            @Override
            public void onAdLoadSucceeded(InMobiBanner inMobiBanner) {
                ((MediatedBanner) listener).onLoaded();
            }

            @Override
            public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus status) {
                status.getMessage();
                // Only NO_FILL maps to NO_FILL; every other status is reported as ERROR.
                boolean noFill =
                        status.getStatusCode() == InMobiAdRequestStatus.StatusCode.NO_FILL;
                ((MediatedBanner) listener).onFailedToLoad(noFill ? ErrorCode.NO_FILL : ErrorCode.ERROR);
            }

            @Override
            public void onAdClicked(InMobiBanner inMobiBanner, Map<Object, Object> params) {
                ((MediatedBanner) listener).onClicked();
            }
        });
        banner.load();
        // True only means the request was started; the outcome arrives through the listener.
        return true;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
    }
}
