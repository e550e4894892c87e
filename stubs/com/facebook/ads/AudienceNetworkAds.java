// Stand-in for Facebook Audience Network's AudienceNetworkAds (com.facebook.ads).
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    static boolean initialized;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static void initialize(Context context) {
        // Only flags; real initialization is asynchronous.
        initialized = true;
    }
}
