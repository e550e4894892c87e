/*
 * Maps the network name of a mediation sample to an adapter class, loads that class by reflection
 * and wraps the new instance with the name it was found under. findAdapter is the only reader of
 * ADAPTERS, so a network reaches mediation only through an entry there and a class present at run
 * time. findConfig is separate and builds the request config from a placement's ad id and ad type.
 */
package ad.interstitial;

import android.util.Log;

import com.appbrain.mediation.AppBrainInterstitialAdapter;

import app.comeback.AdConfig;
import app.interstitial.AdId;
import app.stats.Sample;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the interstitial adapter a config entry names, and builds the ad config a mediation
 * request is made for. Adapters are looked up by class name, so a network whose adapter is not in
 * the app gives null.
 */
public class AdapterRegistry {
    /**
     * Network name to fully qualified adapter class name; a name missing here makes findAdapter
     * return null without trying to load anything.
     */
    public static final Map<String, String> ADAPTERS = new HashMap<>();

    static {
        ADAPTERS.put("appbrain", "com.appbrain.mediation.AppBrainAppBrainInterstitialAdapter");
        ADAPTERS.put("chartboost", "com.appbrain.chartboost.ChartboostAppBrainInterstitialAdapter");
        ADAPTERS.put("facebook", "com.appbrain.facebook.FacebookAppBrainInterstitialAdapter");
        ADAPTERS.put("inmobi", "com.appbrain.inmobi.InMobiAppBrainInterstitialAdapter");
    }

    public static class AdapterEntry {
        public final AppBrainInterstitialAdapter adapter;
        public final String name;

        public AdapterEntry(AppBrainInterstitialAdapter adapter, String name) {
            this.adapter = adapter;
            this.name = name;
        }
    }

    public static AdapterEntry findAdapter(Sample sample) {
        String name = sample.getName();
        String className = ADAPTERS.get(name);
        if (className == null) {
            return null;
        }
        try {
            // Needs a public no-argument constructor; a missing class, a missing constructor or
            // one that throws lands in the catch below.
            Object adapter = Class.forName(className).getConstructor().newInstance();
            // A class that loads but is not an interstitial adapter gives null without a log line.
            return adapter instanceof AppBrainInterstitialAdapter ? new AdapterEntry((AppBrainInterstitialAdapter) adapter, name) : null;
        } catch (Throwable e) {
            Log.println(4, "AppBrain", "Adapter not available: " + name + ", " + e);
            return null;
        }
    }

    /**
     * Null without an ad id: only placements with an id are mediated.
     */
    public static AdConfig findConfig(AdId adId, AdConfig.AdType adType) {
        if (adId == null) {
            return null;
        }
        return AdConfig.newBuilder().setAdType(adType).setAdId(adId.id).build();
    }
}
