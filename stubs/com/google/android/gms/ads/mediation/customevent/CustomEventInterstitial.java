// Stand-in for AdMob's CustomEventInterstitial (com.google.android.gms.ads.mediation.customevent).
package com.google.android.gms.ads.mediation.customevent;

import android.content.Context;
import android.os.Bundle;

import h.g.b.d.a.x.f_2;
import h.g.b.d.a.x.g0.d_2;

public interface CustomEventInterstitial {
    void requestInterstitialAd(Context context, d_2 listener, String serverParameter,
            f_2 mediationAdRequest, Bundle customEventExtras);

    void showInterstitial();

    void onDestroy();

    void onPause();

    void onResume();
}
