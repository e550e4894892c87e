/*
 * Requests and shows an InMobi interstitial through the AppBrain mediation interface.
 * requestInterstitialAd validates the Activity context and the account string, and initializes the
 * SDK once through the shared AccountParser.initialized flag. It then creates the interstitial
 * with a fresh InterstitialListener and posts the actual load to the main handler. The listener
 * turns SDK events into MediatedInterstitial calls and tracks loaded and displayed state, which
 * showInterstitial reads. onDestroy drops the references, and the posted load checks for this so
 * that a destroyed adapter starts no load.
 */
package com.appbrain.inmobi;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.appbrain.mediation.AppBrainInterstitialAdapter;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import ad.interstitial.ErrorCode;
import ad.interstitial.MediatedInterstitial;

import app.core.ActivityUtils;
import app.core.AppBootstrap;
import app.core.MediationSetup;

import app.account.AccountParser;

import java.util.Map;

public class InMobiAppBrainInterstitialAdapter implements AppBrainInterstitialAdapter {

    /**
     * Forwards SDK events to the mediation callback; every handler returns early while active is
     * false.
     */
    public static class InterstitialListener extends InterstitialAdEventListener {

        /**
         * Set by a successful load and read by the delayed pending-request check, so a success
         * that arrives during the wait suppresses the error.
         */
        public boolean loaded = false;
        /**
         * Set when the ad is shown or fails to show; showInterstitial reads it to log a repeated
         * show and then clears it.
         */
        public boolean displayed = false;

        public final AppBrainInterstitialAdapter.a callback;

        public InterstitialListener(AppBrainInterstitialAdapter.a callback) {
            this.callback = callback;
        }

        public boolean active = true;

        /**
         * NO_FILL is reported as NO_FILL and every other status as ERROR.
         */
        public final void reportError(InMobiAdRequestStatus status) {
            String msg = "Inmobi mediation error: " + status.getMessage() + " (" + status.getStatusCode() + ")";
            boolean noFill =
                    status.getStatusCode() == InMobiAdRequestStatus.StatusCode.NO_FILL;
            ((MediatedInterstitial) callback).onFailedToLoad(noFill ? ErrorCode.NO_FILL : ErrorCode.ERROR);
        }

        @Override
        public void onAdLoadSucceeded(InMobiInterstitial interstitial) {
            if (!active) return;
            loaded = true;
            ((MediatedInterstitial) callback).onLoaded();
        }

        @Override
        public void onAdLoadFailed(final InMobiInterstitial interstitial, final InMobiAdRequestStatus status) {
            if (!active) return;
            // A REQUEST_PENDING failure is not reported at once. After 3000 ms on the main looper,
            // the error is reported only if loaded is still false, so a success within that window
            // wins.
            if (status.getStatusCode() == InMobiAdRequestStatus.StatusCode.REQUEST_PENDING) {
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!loaded) {
                            reportError(status);
                        }
                    }
                }, 3000); // check after 3s
            } else {
                reportError(status);
            }
        }

        @Override
        public void onAdDisplayed(InMobiInterstitial interstitial) {
            if (!active) return;
            displayed = true;
            ((MediatedInterstitial) callback).onOpened();
        }

        @Override
        public void onAdDismissed(InMobiInterstitial interstitial) {
            if (!active) return;
            ((MediatedInterstitial) callback).onClosed();
        }

        @Override
        public void onAdClicked(InMobiInterstitial interstitial, Map<Object, Object> params) {
            if (!active) return;
            ((MediatedInterstitial) callback).onClicked();
        }

        @Override
        public void onUserLeftApplication(InMobiInterstitial interstitial) {
            if (!active) return;
        }

        @Override
        public void onRequestPayloadCreated(byte[] payload) {
            if (!active) return;
        }

        @Override
        public void onRequestPayloadCreationFailed(InMobiAdRequestStatus status) {
            if (!active) return;
        }

        @Override
        public void onAdReceived(InMobiInterstitial interstitial) {
            if (!active) return;
        }

        @Override
        public void onAdWillDisplay(InMobiInterstitial interstitial) {
            if (!active) return;
        }

        @Override
        public void onAdDisplayFailed(InMobiInterstitial interstitial) {
            if (!active) return;
            // A display failure also counts as displayed and is reported to the callback as a load
            // failure with ERROR.
            displayed = true;
            ((MediatedInterstitial) callback).onFailedToLoad(ErrorCode.ERROR);
        }

        @Override
        public void onRewardsUnlocked(InMobiInterstitial interstitial, Map<Object, Object> rewards) {
            if (!active) return;
        }


    }

    public InMobiInterstitial interstitial;
    public a callback;
    public InterstitialListener listener;

    @Override
    public void onDestroy() {
        // Off the UI thread only a warning is logged; the references are still cleared.
        if (!ActivityUtils.isOnUiThread()) {
            AppBootstrap.warnMessage("onDestroy called from non-ui thread.");
        }
        if (interstitial != null) {
            interstitial = null;
        }
        if (callback != null) {
            callback = null;
        }
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public void requestInterstitialAd(Context context, String accountId, a callback) {
        if (!ActivityUtils.isOnUiThread()) {
            AppBootstrap.warnMessage("requestInterstitialAd called from non-ui thread.");
        }
        // The method returns void, so each early exit reports ERROR through the callback instead.
        if (!(context instanceof Activity)) {
            Log.e("AppBrain", "The InMobi interstitial only works if the Context is an Activity.");
            ((MediatedInterstitial) callback).onFailedToLoad(ErrorCode.ERROR);
            return;
        }
        final Activity activity = (Activity) context;
        AccountParser.Account ac = AccountParser.parse(accountId);
        if (ac == null) {
            ((MediatedInterstitial) callback).onFailedToLoad(ErrorCode.ERROR);
            return;
        }
        // valid starts true, and only a RuntimeException from init turns it false; the shared flag
        // is set only once init and the setup hook both succeed.
        boolean valid = true;
        if (!AccountParser.initialized) {
            try {
                InMobiSdk.init(activity, ac.accountId);
                MediationSetup.onSdkInitialized();
                AccountParser.initialized = true;
            } catch (RuntimeException e) {
                valid = false;
            }
        }
        if (!valid) {
            ((MediatedInterstitial) callback).onFailedToLoad(ErrorCode.ERROR);
            return;
        }
        // The callback and listener are stored only after every check passes, so a failed request
        // leaves the state of an earlier one untouched.
        this.callback = callback;
        listener = new InterstitialListener(callback);
        long placementId = ac.placementId;
        interstitial = new InMobiInterstitial(activity, placementId, listener);
        // The load runs later on the main handler and is skipped if onDestroy has cleared
        // interstitial by then. Resetting loaded first keeps the pending-request check from seeing
        // an earlier success.
        ActivityUtils.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (interstitial == null) {
                    return;
                }
                listener.loaded = false;
                interstitial.load();
            }
        });
    }

    @Override
    public boolean showInterstitial() {
        // listener is read without a null check, so show requires an earlier request that passed
        // its checks and no onDestroy since.
        if (listener.displayed == true) {
            AppBootstrap.logError("Calling show on the same interstitial twice");
        }
        listener.displayed = false;
        // Returns false without showing when no interstitial exists or the SDK reports it not
        // ready; displayed has already been cleared either way.
        if (interstitial == null || !interstitial.isReady()) {
            return false;
        }
        interstitial.show();
        return true;
    }

}
