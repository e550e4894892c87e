// Stand-in for AdMob's CustomEventBanner (com.google.android.gms.ads.mediation.customevent).
package com.google.android.gms.ads.mediation.customevent;

import android.content.Context;
import android.os.Bundle;

import h.g.b.d.a.e_2;
import h.g.b.d.a.x.f_2;

/**
 * Unlike AdMob's, lacks the inherited onPause, onResume, onDestroy.
 */
public interface CustomEventBanner {
    void requestBannerAd(Context context, CustomEventBannerListener listener, String serverParameter,
            e_2 size, f_2 mediationAdRequest, Bundle customEventExtras);
}
