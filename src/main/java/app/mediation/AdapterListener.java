/*
 * Adapts the SDK's InterstitialListener events to a mediation listener. Loaded, shown, clicked and
 * completed map onto onLoaded, onOpened, onClicked and onClosed. A load error of NO_FILL maps to
 * ErrorCode.NO_FILL, and any other error maps to ErrorCode.ERROR. The listener is cast to
 * MediatedInterstitial on each call, so it must implement that type.
 */
package app.mediation;

import com.appbrain.mediation.AppBrainAppBrainInterstitialAdapter;
import com.appbrain.mediation.AppBrainInterstitialAdapter;

import ad.interstitial.ErrorCode;
import ad.interstitial.MediatedInterstitial;

import app.interstitial.InterstitialListener;

/**
 * Maps the events of the SDK's own listener to the mediation adapter's listener.
 */
public class AdapterListener implements InterstitialListener {
    public final AppBrainInterstitialAdapter.a listener;

    /**
     * Only the listener is kept; the adapter argument is not stored.
     */
    public AdapterListener(AppBrainAppBrainInterstitialAdapter adapter, AppBrainInterstitialAdapter.a listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        ((MediatedInterstitial) listener).onLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadError loadError) {
        ErrorCode code = (loadError == LoadError.NO_FILL) ? ErrorCode.NO_FILL : ErrorCode.ERROR;
        ((MediatedInterstitial) listener).onFailedToLoad(code);
    }

    @Override
    public void onAdShown() {
        ((MediatedInterstitial) listener).onOpened();
    }

    @Override
    public void onAdClicked() {
        ((MediatedInterstitial) listener).onClicked();
    }

    @Override
    public void onAdCompleted(boolean completed) {
        ((MediatedInterstitial) listener).onClosed();
    }
}
