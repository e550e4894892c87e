// Stand-in for the Unity Ads SDK's entry point (com.unity3d.ads.UnityAds).
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** One default placement: ready after initialize, played to its end by show, then ready again. */
public class UnityAds {
    /**
     * The SDK's FinishState also has ERROR and SKIPPED.
     */
    public enum FinishState { COMPLETED }

    public static final String DEFAULT_PLACEMENT = "video";
    public static String gameId;
    public static IUnityAdsListener listener;
    public static boolean ready;
    static final Handler handler = new Handler(Looper.getMainLooper());

    public static void initialize(Activity activity, String id, IUnityAdsListener value) {
        gameId = id;
        listener = value;
        load();
    }

    static void load() {
        ready = true;
        handler.post(() -> listener.onUnityAdsReady(DEFAULT_PLACEMENT));
    }

    public static void show(Activity activity) {
        if (!ready) return;
        ready = false;
        // No video plays here: the finish callback arrives at once as COMPLETED, and the placement
        // is ready again straight away.
        handler.post(() -> {
            listener.onUnityAdsFinish(DEFAULT_PLACEMENT, FinishState.COMPLETED);
            load();
        });
    }
}
