/*
 * Creates AppBrain interstitials. The provider keeps an offerwall flag and an optional
 * interstitial AdId, and create builds one AppBrainAd per activity and location. The ad wires an
 * InterstitialListener into an InterstitialAdBuilder, chooses the ad ID and starts loading in its
 * constructor. Load success and failure become onLoaded and onLoadFailed, and completion becomes
 * onShown. display shows the ad either through the throttled offerwall path or through tryShow. It
 * reports onShown itself when nothing appeared, so a failed show still ends the display for the
 * base class.
 */
package ads.interstitial;

import android.app.Activity;
import android.content.Context;

import app.ads.AdConfig;
import app.ads.InterstitialController;
import app.ads.RemoteSettings;
import app.core.AppBootstrap;
import com.google.protobuf.GeneratedMessageLite;
import app.interstitial.AdId;
import app.interstitial.InterstitialAdBuilder;
import app.interstitial.InterstitialListener;
import app.comeback.ComebackEvent;

/**
 * AdProvider for AppBrain interstitials.
 */
public class AppBrainProvider implements Interstitials.Creator {
    public final boolean offerwall;
    public final AdId adId;

    public static String getProviderName() {
        return "d";
    }

    public AppBrainProvider(boolean offerwall, AdId adId) {
        // A null adId is accepted. A non-interstitial one only produces a warning and is stored
        // anyway.
        AppBootstrap.warnIfNotFormatted(adId == null || adId.interstitial, "Not an interstitial adId: %s", adId);
        this.offerwall = offerwall;
        this.adId = adId;
    }

    @Override
    public Interstitials.InterstitialData create(Activity activity, Interstitials.Location location) {
        return new AppBrainAd(activity, location, offerwall, adId);
    }

    public static class AppBrainAd extends Interstitials.InterstitialData {
        public final Context context;
        public final boolean offerwall;
        public final InterstitialAdBuilder controller;

        public AppBrainAd(Context context, Interstitials.Location location, boolean offerwall, AdId adId) {
            super(location);
            this.context = context;
            this.offerwall = offerwall;
            // Callbacks forward to the base class, except that shown and clicked events are
            // ignored.
            InterstitialListener listener = new InterstitialListener() {

                @Override
                public void onAdLoaded() {
                    onLoaded();
                }

                @Override
                public void onAdFailedToLoad(LoadError loadError) {
                    getProviderName();
                    String msg = "ad failed to load: " + loadError;

                    onLoadFailed();
                }

                @Override
                public void onAdShown() {
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdCompleted(boolean completed) {
                    // Completion is reported as shown whether the completed flag is true or false.
                    onShown();
                }
            };
            InterstitialAdBuilder builder = InterstitialAdBuilder.create();
            builder.config.setLabel("i_creator");
            builder.setListener(listener);
            controller = builder;
            // An explicit adId takes precedence. Without one, the EXIT location falls back to
            // AdId.EXIT, and other locations keep the builder's default.
            if (adId != null) {
                controller.setAdId(adId);
            } else if (this.location == Interstitials.Location.EXIT) {
                controller.setAdId(AdId.EXIT);
            }
            // Loads immediately, so the ad is already requested when create returns.
            controller.load(this.context);
        }

        @Override
        public void load() {
            controller.load(context);
        }

        @Override
        public void display() {
            boolean shown;
            if (offerwall) {
                // The lazily created controller is the same one tryShow uses, so the offerwall
                // path shows the ad this builder loaded.
                InterstitialController interstitial = controller.controllerSupplier.get();
                // Offerwall throttle settings from the remote configuration.
                RemoteSettings settings = RemoteSettings.RemoteSettingsHolder.instance;
                // Remote setting "offerwall" is in seconds and is converted to milliseconds. With
                // the default, 86400 * 1000 gives 86,400,000 ms, one day.
                long interval = settings.getInt("offerwall", 86400) * 1000L;
                double sampleRate = settings.getDouble("intshsam", 1.0);
                GeneratedMessageLite.Builder throttleBuilder = ComebackEvent.Interval.newBuilder();
                // copyOnWrite runs before each direct field write. Each write also sets a presence
                // bit: 1 for the duration and 2 for the multiplier.
                throttleBuilder.copyOnWrite();
                ComebackEvent.Interval intervalTarget = (ComebackEvent.Interval) throttleBuilder.instance;
                intervalTarget.bitField0 |= 1;
                intervalTarget.durationMillis_ = interval;
                throttleBuilder.copyOnWrite();
                ComebackEvent.Interval sampleTarget = (ComebackEvent.Interval) throttleBuilder.instance;
                sampleTarget.bitField0 |= 2;
                sampleTarget.multiplier_ = sampleRate;
                shown = interstitial.showInterstitial(context, (ComebackEvent.Interval) throttleBuilder.build(), AdConfig.sampleRate(), null);
            } else {
                shown = controller.tryShow(context);
            }
            // A false result means no ad appeared, so onShown is sent here. When an ad does
            // appear, onAdCompleted sends it later instead.
            if (!shown) {
                onShown();
            }
        }
    }
}
