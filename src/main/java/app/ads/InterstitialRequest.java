/*
 * Holds the interstitial options copied from an InterstitialConfig, or from a default one when
 * null, as final fields of a Serializable object. getAdId filters the stored id through
 * validateAdId, which keeps null or interstitial ids and replaces any other id with null after
 * warning. The two-argument constructor copies another request but sets a new customAnalytics
 * value.
 */
package app.ads;

import android.util.Log;

import app.core.AppBootstrap;
import app.interstitial.AdId;
import app.interstitial.InterstitialConfig;

import java.io.Serializable;

public class InterstitialRequest implements Serializable {
    public final InterstitialConfig.ScreenType screenType;
    public final InterstitialConfig.Theme theme;
    public final InterstitialConfig.Type type;
    public final String customAnalytics;
    public final AdId adId;

    /**
     * The stored field is never changed, so a non-interstitial id triggers the warning again on
     * every getAdId call.
     */
    public static AdId validateAdId(AdId adId) {
        if (adId == null || adId.interstitial) {
            return adId;
        }
        String msg = "Ad id '" + adId + "' is not an interstitial id. Using no ad id instead.";
        AppBootstrap.warnMessage(msg);
        Log.e("AppBrain", msg);
        return null;
    }

    /**
     * Delegates to the null path, so all values come from a fresh InterstitialConfig.
     */
    public InterstitialRequest() {
        this(null);
    }

    public AdId getAdId() {
        return validateAdId(this.adId);
    }

    @Override
    public String toString() {
        return "InterstitialOptions{customAnalytics='" +
                this.customAnalytics + '\'' +
                ", type=" + this.type +
                ", theme=" + this.theme +
                ", screenType=" + this.screenType +
                ", adId=" + this.adId +
                '}';
    }

    public InterstitialRequest(InterstitialConfig options) {
        if (options == null) {
            options = new InterstitialConfig();
        }
        this.customAnalytics = options.customAnalytics;
        this.type = options.type;
        this.theme = options.theme;
        this.screenType = options.screenType;
        this.adId = options.adId;
    }

    /**
     * options must be non-null; dereferencing a null options throws NullPointerException.
     */
    public InterstitialRequest(InterstitialRequest options, String str) {
        this.customAnalytics = str;
        this.type = options.type;
        this.theme = options.theme;
        this.screenType = options.screenType;
        this.adId = options.adId;
    }
}
