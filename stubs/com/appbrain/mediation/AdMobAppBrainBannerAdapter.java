// Stand-in for the ad SDK's AdMob banner adapter (com.appbrain.mediation.AdMobAppBrainBannerAdapter).
package com.appbrain.mediation;

import android.content.Context;
import android.util.DisplayMetrics;

import h.g.b.d.a.e_2;

public class AdMobAppBrainBannerAdapter {
    /** The widest standard banner that fits the screen: 728x90, 468x60 or 320x50 dp. */
    public static e_2 calcAdSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float widthDp = metrics.widthPixels / metrics.density;
        if (widthDp >= 728) return new e_2(728, 90);
        if (widthDp >= 468) return new e_2(468, 60);
        return new e_2(320, 50);
    }
}
