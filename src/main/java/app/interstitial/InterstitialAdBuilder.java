package app.interstitial;

import android.content.Context;
import android.util.Log;

import app.ads.AdConfig;
import app.ads.InterstitialController;
import app.ads.InterstitialRequest;
import app.ads.RemoteSettings;
import app.core.AppBootstrap;
import app.core.LazyValue;
import app.core.SdkPrefs;
import app.core.Supplier;
import com.google.protobuf.GeneratedMessageLite;
import app.comeback.ComebackEvent;

/**
 * Controller that allows interacting with interstitial ads.
 */
public class InterstitialAdBuilder {
    public final InterstitialConfig config;
    /**
     * Built on first use and then reused, so the throttle settings from the remote configuration
     * are read once per builder; changes made later do not reach an existing controller.
     */
    public final Supplier<InterstitialController> controllerSupplier = new LazyValue<InterstitialController>(new Supplier<InterstitialController>() {
        @Override
        public InterstitialController get() {
            final InterstitialRequest request = new InterstitialRequest(config);
            final InterstitialListener listener = config.listener;
            // Throttle settings are taken from the remote configuration.
            RemoteSettings settings = RemoteSettings.RemoteSettingsHolder.instance;
            // The remote value is in seconds and is turned into milliseconds here, for example 30
            // becomes 30000; the default of 0 gives no interval.
            long interval = settings.getInt("intldint", 0) * 1000L;
            double sampleRate = settings.getDouble("intldsam", 1.0);
            GeneratedMessageLite.Builder builder = ComebackEvent.Interval.newBuilder();
            // Each field is written through the builder's instance after copyOnWrite, and bit 1
            // marks the interval as set.
            builder.copyOnWrite();
            ComebackEvent.Interval intervalTarget = (ComebackEvent.Interval) builder.instance;
            intervalTarget.bitField0 |= 1;
            intervalTarget.durationMillis_ = interval;
            builder.copyOnWrite();
            ComebackEvent.Interval sampleTarget = (ComebackEvent.Interval) builder.instance;
            // Bit 2 marks the sample rate as set; without the bit the value written would not
            // count as present.
            sampleTarget.bitField0 |= 2;
            sampleTarget.multiplier_ = sampleRate;
            ComebackEvent.Interval throttle = (ComebackEvent.Interval) builder.build();
            // readyCallback and adsEnabled are read only when the controller is first built, so
            // setting them after that has no effect on it.
            return new InterstitialController(request, throttle, listener, readyCallback, adsEnabled);
        }
    });

    public volatile Runnable readyCallback;

    public volatile boolean adsEnabled = true;

    public InterstitialAdBuilder(InterstitialConfig config) {
        this.config = config;
    }

    public static InterstitialAdBuilder create() {
        InterstitialConfig config = new InterstitialConfig();
        return new InterstitialAdBuilder(config);
    }

    /**
     * Request the ad. You should call this method beforehand to make sure
     * that the ad is already loaded when you try to show it.
     *
     * @param context The parent activity or context.
     */
    public InterstitialAdBuilder load(final Context context) {
        SdkPrefs prefs = SdkPrefs.instance;
        Runnable task = new Runnable() {
            @Override
            public void run() {
                InterstitialController controller = controllerSupplier.get();
                // Locking on the controller keeps prepare and start together when loads run on
                // several threads.
                synchronized (controller) {
                    controller.updateActivity(context);
                    controller.schedulePreload();
                }
            }
        };
        prefs.checkInitialized();
        // Runs the task directly if it was not queued.
        if (!SdkPrefs.PendingQueue.enqueueIfNotReady(prefs.initQueue, task)) {
            task.run();
        }
        return this;
    }

    /**
     * Sets a specific interstitial ad ID to show.
     *
     * @param adId The ad ID to show.
     */
    public InterstitialAdBuilder setAdId(AdId adId) {
        // A null adId is accepted and clears the setting; an adId that is not for interstitials is
        // rejected and leaves the old value.
        if (adId != null && !adId.interstitial) {
            String msg = "Cannot set non-interstitial adId " + adId
                    + " on InterstitialBuilder. AdId was not set.";
            AppBootstrap.warnMessage(msg);
            Log.e("AppBrain", msg);
            return this;
        }
        config.adId = adId;
        return this;
    }

    /**
     * Register a listener to get notified when the interstitial is loaded
     * and when it closes.
     *
     * @param listener A listener to be notified of load/show/close events.
     */
    public InterstitialAdBuilder setListener(InterstitialListener listener) {
        // A second call only logs an error; the new listener still replaces the old one.
        if (config.listener != null) {
            Log.e("AppBrain", "You should only call either setListener() or setFinishOnExit() once");
        }
        config.listener = listener;
        return this;
    }

    /**
     * Try to show an ad.
     *
     * @return {@code true} if the ad was shown.
     */
    public boolean tryShow(Context context) {
        return tryShowWithSample(context, AdConfig.sampleRate());
    }

    /**
     * Try to show an ad.
     *
     * @return {@code true} if the ad was shown.
     */
    public boolean tryShowWithSample(Context context, double sampleRate) {
        // The first call to show also builds the controller if load was never called.
        InterstitialController controller = controllerSupplier.get();
        return controller.showInterstitial(context, null, sampleRate, null);
    }
}
