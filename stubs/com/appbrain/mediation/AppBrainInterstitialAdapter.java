// Stand-in for the ad SDK's mediation interface for interstitial adapters (com.appbrain.mediation).
package com.appbrain.mediation;

import android.content.Context;

public interface AppBrainInterstitialAdapter {
    /** The mediation's callback. */
    interface a {
    }

    void requestInterstitialAd(Context context, String credentials, a listener);

    boolean showInterstitial();

    void onDestroy();
}
