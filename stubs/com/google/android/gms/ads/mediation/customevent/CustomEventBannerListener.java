// Stand-in for AdMob's CustomEventBannerListener (com.google.android.gms.ads.mediation.customevent).
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

import h.g.b.d.a.x.g0.e_2;

public interface CustomEventBannerListener extends e_2 {
    void onAdLoaded(View view);
}
