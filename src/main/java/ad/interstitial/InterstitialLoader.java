/*
 * Drives one interstitial request for an activity through a weighted waterfall of mediation
 * adapters. The loader is created with a tracking event and is registered for the activity's
 * destroy callback. loadFromWaterfall picks one sample at a time, wraps it in a
 * MediatedInterstitial, asks its adapter for an ad and arms a load timeout. Failures come back
 * through MediatedListener, which calls loadFromWaterfall again, so the waterfall advances one
 * adapter at a time until one loads or no sample is left. The shared queue holds every mediated
 * interstitial created, and destroy tears them all down on the main thread.
 */
package ad.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.comeback.AdConfig;

import app.ads.ActivityLifecycleRegistry;
import app.ads.RemoteSettings;

import app.core.ActivityUtils;
import app.core.AppBootstrap;

import app.interstitial.AdId;
import app.interstitial.InterstitialListener;

import app.stats.Sample;

import java.util.Iterator;

public class InterstitialLoader {
    public final Activity activity;
    public final AdId adSpace;
    /**
     * Kept so that destroy can unregister the same callback instance it registered.
     */
    public final ActivityLifecycleRegistry.LifecycleListener activityCallback;
    /**
     * Set only inside destroy's main-thread runnable. Callbacks and timeout tasks check it to
     * ignore work arriving after teardown.
     */
    public boolean closed;
    /**
     * Cleared by MediatedListener after a NO_FILL. Later requests then use a sample's alternate id
     * when it has one.
     */
    public boolean configValid = true;
    public final InterstitialListener listener;
    public final InterstitialQueue queue;
    public final String placementId;
    public final WeightedUnitPicker waterfallState = new WeightedUnitPicker();
    /**
     * Ensures the no-fill wait is posted at most once per loader.
     */
    public boolean waitScheduled;

    public InterstitialLoader(final Activity activity, AdId adId, String placementId, final InterstitialListener interstitialListener) {
        InterstitialQueue interstitialQueue = new InterstitialQueue();
        this.queue = interstitialQueue;
        this.activity = activity;
        this.adSpace = adId;
        this.placementId = placementId;
        this.listener = interstitialListener;
        ActivityLifecycleRegistry.LifecycleListener callback = new ActivityLifecycleRegistry.LifecycleListener() {
            @Override
            public void onResume() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onDestroy() {
                // Destroying the activity tears down this loader and every adapter it created.
                InterstitialLoader.this.destroy();
            }
        };
        this.activityCallback = callback;
        ActivityLifecycleRegistry.register(activity, callback);
    }

    public static InterstitialLoader create(Activity activity, AdId adId, InterstitialListener interstitialListener) {
        return new InterstitialLoader(activity, adId, MediationEventStore.getInstance().createEvent(adId, AdConfig.AdType.INTERSTITIAL), interstitialListener);
    }

    /**
     * Teardown runs on the main thread, and the closed flag makes repeated calls no-ops. It
     * destroys each queued mediated interstitial, empties the queue, clears current and
     * unregisters the lifecycle callback.
     */
    public void destroy() {
        ActivityUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (!InterstitialLoader.this.closed) {
                    InterstitialLoader.this.closed = true;
                    InterstitialQueue interstitialQueue = InterstitialLoader.this.queue;
                    Iterator<MediatedInterstitial> it = interstitialQueue.loaders.iterator();
                    while (it.hasNext()) {
                        it.next().destroy();
                    }
                    interstitialQueue.loaders.clear();
                    interstitialQueue.current = null;
                    ActivityLifecycleRegistry.unregister(InterstitialLoader.this.activityCallback);
                }
            }
        });
    }

    public final void loadFromWaterfall() {
        MediatedInterstitial.MediatedState mediatedState = MediatedInterstitial.MediatedState.LOADING;
        InterstitialQueue interstitialQueue = this.queue;
        // Nothing to do once shown or while another interstitial is loading or loaded
        boolean busy = interstitialQueue.shown;
        if (!busy) {
            Iterator<MediatedInterstitial> it = interstitialQueue.loaders.iterator();
            while (it.hasNext()) {
                MediatedInterstitial.MediatedState loaderState = it.next().state;
                if (loaderState == mediatedState || loaderState == MediatedInterstitial.MediatedState.LOADED) {
                    busy = true;
                    break;
                }
            }
        }
        if (busy) {
            return;
        }
        Sample sample = this.waterfallState.pickWeighted();
        // A null pick means the waterfall has no sample left to try.
        if (sample == null) {
            boolean timeoutFound = false;
            Iterator<MediatedInterstitial> pending = this.queue.loaders.iterator();
            while (pending.hasNext()) {
                if (pending.next().state == MediatedInterstitial.MediatedState.LOADING_TIMEOUT) {
                    timeoutFound = true;
                    break;
                }
            }
            // An interstitial in LOADING_TIMEOUT can still report a load. The loader therefore
            // waits, using a remote setting that defaults to 10000 ms, before NoFillTimeoutTask
            // reports no fill.
            if (timeoutFound) {
                // Give timed-out loaders a last chance before reporting no fill
                if (!this.waitScheduled) {
                    this.waitScheduled = true;
                    long waitMs = RemoteSettings.RemoteSettingsHolder.instance.getLong("medinwati", 10000L);
                    NoFillTimeoutTask noFillTimeoutTask = new NoFillTimeoutTask(this);
                    ActivityUtils.handler.postDelayed(noFillTimeoutTask, waitMs);
                }
                return;
            }
            // When nothing can still arrive, the loader flags the event for immediate sending,
            // tears itself down and reports NO_FILL to the listener.
            MediationEventStore.getInstance().setSendNow(this.placementId);
            destroy();
            this.listener.onAdFailedToLoad(InterstitialListener.LoadError.NO_FILL);
            return;
        }
        AdapterRegistry.AdapterEntry entry = AdapterRegistry.findAdapter(sample);
        // A sample with no registered adapter is recorded as ADAPTER_NOT_FOUND, and the next
        // sample is picked at once by recursion.
        if (entry == null) {
            MediationEventStore.getInstance().recordResult(this.placementId, sample.key, ErrorCode.ADAPTER_NOT_FOUND);
            loadFromWaterfall();
            return;
        }
        MediatedInterstitial mediatedInterstitial = new MediatedInterstitial(this.activity, entry, sample, new MediatedListener(this, sample));
        InterstitialQueue loaderQueue = this.queue;
        if (loaderQueue.shown) {
            AppBootstrap.logError("Interstitial already shown");
        } else {
            loaderQueue.loaders.add(mediatedInterstitial);
        }
        boolean useMainId = this.configValid;
        // A null state marks a fresh interstitial. LOADING is set before the request, so any
        // reentrant loadFromWaterfall sees it as busy.
        if (mediatedInterstitial.state == null) {
            mediatedInterstitial.state = MediatedInterstitial.MediatedState.LOADING;
            Log.println(3, "AppBrain", "Requesting mediated interstitial from " + mediatedInterstitial.config.getName());
            // With configValid true, the sample's main id is used. After a NO_FILL, a sample with
            // an alternate id is requested with that alternate id instead.
            String unitId = (useMainId || !sample.hasAltId()) ? sample.id : sample.altId;
            AdapterRegistry.AdapterEntry adapterEntry = mediatedInterstitial.adapter;
            Context context = mediatedInterstitial.context;
            boolean requested = false;
            try {
                adapterEntry.adapter.requestInterstitialAd(context, unitId, mediatedInterstitial);
                requested = true;
            } catch (Throwable error) {
                Log.println(4, "AppBrain", "Error requesting interstitial: " + adapterEntry.name + ", " + error);
            }
            // Any throwable from the adapter counts as a failure. onFailedToLoad destroys this
            // interstitial and advances the waterfall, so no timeout is armed for it.
            if (!requested) {
                mediatedInterstitial.onFailedToLoad(ErrorCode.ERROR);
                return;
            }
            // Arms the load timeout using loadTimeoutMs, which comes from remote settings with a
            // 5000 ms default.
            LoadTimeoutTask loadTimeoutTask = new LoadTimeoutTask(mediatedInterstitial);
            ActivityUtils.handler.postDelayed(loadTimeoutTask, mediatedInterstitial.loadTimeoutMs);
        }
    }
}
