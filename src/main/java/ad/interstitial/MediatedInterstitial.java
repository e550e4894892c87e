/*
 * Wraps one adapter's interstitial and enforces a state machine over its callbacks: LOADING or
 * LOADING_TIMEOUT lead to LOADED, OPENING leads to OPENED, and destroy leads to DESTROYED. Each
 * callback first passes checkState, which asserts the main thread and ignores callbacks that
 * arrive in an unexpected state. A callback that passes updates the state, records the outcome in
 * MediationEventStore and forwards it to the owning loader's listener through the MediatedListener
 * the interstitial was built with. Load failures hand control back to the loader's waterfall,
 * while a close or an open failure ends the whole loader.
 */
package ad.interstitial;

import android.content.Context;
import android.util.Log;

import com.appbrain.mediation.AppBrainInterstitialAdapter;

import app.ads.RemoteSettings;

import app.core.ActivityUtils;
import app.core.AppBootstrap;

import app.stats.Sample;

import h.g.e.f_2;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.Set;

public class MediatedInterstitial implements AppBrainInterstitialAdapter.a {
    public final AdapterListener listener;
    /**
     * Read from remote settings with defaults of 5000 ms for loading and 3000 ms for opening.
     */
    public final long loadTimeoutMs;
    public final long openTimeoutMs;
    public final AdapterRegistry.AdapterEntry adapter;
    public final Context context;
    public final Sample config;
    /**
     * Stays null until InterstitialLoader sets LOADING just before requesting the ad.
     */
    public MediatedState state;

    public enum MediatedState {
        LOADING,
        /**
         * Still accepts a load or load failure. InterstitialLoader waits for interstitials in this
         * state before it reports no fill.
         */
        LOADING_TIMEOUT,
        LOADED,
        OPENING,
        OPENED,
        DESTROYED
    }

    public MediatedInterstitial(Context context, AdapterRegistry.AdapterEntry adapterEntry, Sample sample, AdapterListener adapterListener) {
        this.context = context;
        this.adapter = adapterEntry;
        this.config = sample;
        this.listener = adapterListener;
        this.loadTimeoutMs = RemoteSettings.RemoteSettingsHolder.instance.getLong("medinloti", 5000L);
        this.openTimeoutMs = RemoteSettings.RemoteSettingsHolder.instance.getLong("medinshoti", 3000L);
    }

    /**
     * Idempotent. Errors from the adapter's onDestroy are logged and swallowed, so loops that
     * destroy several interstitials keep going.
     */
    public void destroy() {
        if (this.state != MediatedState.DESTROYED) {
            Log.println(3, "AppBrain", "Destroying mediated interstitial from " + this.config.getName());
            this.state = MediatedState.DESTROYED;
            AdapterRegistry.AdapterEntry adapterEntry = this.adapter;
            try {
                adapterEntry.adapter.onDestroy();
            } catch (Throwable error) {
                Log.println(4, "AppBrain", "Error destroying interstitial: " + adapterEntry.name + ", " + error);
            }
        }
    }

    public void onLoaded() {
        // A load reported after the timeout is still accepted.
        if (checkState(EnumSet.of(MediatedState.LOADING, MediatedState.LOADING_TIMEOUT), "loaded")) {
            this.state = MediatedState.LOADED;
            MediatedListener mediatedListener = (MediatedListener) this.listener;
            // Read before current is reassigned, so the loader's listener gets onAdLoaded only for
            // the first loaded interstitial.
            boolean alreadyLoaded = mediatedListener.loader.queue.current != null;
            InterstitialQueue interstitialQueue = mediatedListener.loader.queue;
            if (interstitialQueue.shown) {
                AppBootstrap.logError("Interstitial already shown");
            } else {
                // Keep the first loaded interstitial and destroy every one queued after it
                MediatedInterstitial firstLoaded = null;
                // The earliest-queued LOADED entry wins. For example, with the queue [A loaded, B
                // loading, C loaded], current becomes A, and B and C are destroyed.
                Iterator<MediatedInterstitial> it = interstitialQueue.loaders.iterator();
                while (it.hasNext()) {
                    MediatedInterstitial next = it.next();
                    if (firstLoaded != null) {
                        next.destroy();
                    } else if (next.state == MediatedState.LOADED) {
                        firstLoaded = next;
                    }
                }
                interstitialQueue.current = firstLoaded;
            }
            MediationEventStore.getInstance().markLoaded(mediatedListener.loader.placementId, mediatedListener.configEntry.key);
            if (!alreadyLoaded) {
                mediatedListener.loader.listener.onAdLoaded();
            }
        }
    }

    public void onFailedToLoad(ErrorCode errorCode) {
        // An adapter may report a failure while opening. That failure is routed to the
        // open-failure path instead.
        if (this.state == MediatedState.OPENING) {
            onFailedToOpen(errorCode);
            return;
        }
        String message = "failed to load: " + errorCode;
        if (checkState(EnumSet.of(MediatedState.LOADING, MediatedState.LOADING_TIMEOUT), message)) {
            // Destroying first takes this interstitial out of the busy states, so the waterfall
            // step triggered next can pick another sample.
            destroy();
            ((MediatedListener) this.listener).onAdapterFailed(errorCode);
        }
    }

    public void onOpened() {
        if (checkState(EnumSet.of(MediatedState.OPENING), "opened")) {
            this.state = MediatedState.OPENED;
            MediatedListener mediatedListener = (MediatedListener) this.listener;
            MediationEventStore.getInstance().markShown(mediatedListener.loader.placementId, mediatedListener.configEntry.key);
            mediatedListener.loader.listener.onAdShown();
        }
    }

    public void onClicked() {
        // A click while still OPENING counts as proof that the ad opened, so the state is promoted
        // before the check. Clicks in any other state are ignored.
        MediatedState mediatedState = MediatedState.OPENED;
        if (this.state == MediatedState.OPENING) {
            this.state = mediatedState;
        }
        if (checkState(EnumSet.of(mediatedState), "clicked")) {
            MediatedListener mediatedListener = (MediatedListener) this.listener;
            // This flag is passed to onAdCompleted when the ad closes.
            mediatedListener.ignoreNoFill = true;
            MediationEventStore.getInstance().recordClosedTime(mediatedListener.loader.placementId);
            mediatedListener.loader.listener.onAdClicked();
        }
    }

    public void onClosed() {
        // A close destroys this adapter, flags the event for sending, destroys the whole loader
        // and reports completion.
        if (checkState(EnumSet.of(MediatedState.OPENING, MediatedState.OPENED), "closed")) {
            destroy();
            MediatedListener mediatedListener = (MediatedListener) this.listener;
            MediationEventStore.getInstance().markSendNow(mediatedListener.loader.placementId);
            mediatedListener.loader.destroy();
            mediatedListener.loader.listener.onAdCompleted(mediatedListener.ignoreNoFill);
        }
    }

    public final void onFailedToOpen(ErrorCode errorCode) {
        if (checkState(EnumSet.of(MediatedState.OPENING), "failed to open: " + errorCode)) {
            destroy();
            MediatedListener mediatedListener = (MediatedListener) this.listener;
            MediationEventStore store = MediationEventStore.getInstance();
            String placementId = mediatedListener.loader.placementId;
            f_2 sampleKey = mediatedListener.configEntry.key;
            // The event lookup, the added record and the SEND_NOW state are applied and persisted
            // under the store's lock. If no event exists, this step is skipped.
            synchronized (store) {
                MediationEventStore.Event event = store.findEvent(placementId);
                if (event != null) {
                    event.addRecord(sampleKey, errorCode.adapterError);
                    event.state = MediationEventStore.EventState.SEND_NOW;
                    store.persist(event);
                }
            }
            mediatedListener.loader.destroy();
        }
    }

    /**
     * Returns true when the current state is in the given set, and logs the event either way. It
     * must be called on the main thread.
     */
    public final boolean checkState(Set<MediatedState> set, String event) {
        ActivityUtils.checkMainThread();
        String message = "Mediated interstitial from " + this.config.getName() + " " + event;
        if (set.contains(this.state)) {
            Log.println(3, "AppBrain", message);
            return true;
        }
        Log.println(3, "AppBrain", message + ", but ignoring because of unexpected state: " + this.state);
        return false;
    }

    public interface AdapterListener {
    }
}
