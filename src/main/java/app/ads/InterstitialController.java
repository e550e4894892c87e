/*
 * Drives one interstitial ad through preloading, showing and dismissal as a state machine over
 * InterstitialState, mostly guarded by the instance lock. schedulePreload either waits out a
 * backoff, marks the ad preloaded directly through tryPreload, or starts a mediated load whose
 * results return through the listener built in createListener. tryShow checks state, backoff and
 * throttling before it posts the show task. Each createListener call replaces wrappedListener, and
 * every callback first checks it is still the current one, so results from replaced loads are
 * dropped. The two static backoff trackers are keyed by ad id and shared by all controllers.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import ad.interstitial.AdUnitRegistry;
import ad.interstitial.InterstitialLoader;
import ad.interstitial.InterstitialRequestTask;

import app.comeback.Source;
import app.comeback.ComebackEvent.Interval;
import app.core.ActivityUtils;
import app.core.AppBootstrap;
import app.core.PrefsEditor;
import app.core.PrefsReader;
import app.core.SdkPrefs;
import app.interstitial.AdId;
import app.interstitial.InterstitialListener;

public class InterstitialController {
    /**
     * Backoff for failed mediated loads. It is recorded in onAdFailedToLoad and cleared when a
     * mediated load succeeds.
     */
    public static final BackoffTracker<AdId> failedAds = new BackoffTracker<>();
    /**
     * Backoff for preloads refused by tryPreload. It is cleared for the ad id when tryPreload
     * allows a preload.
     */
    public static final BackoffTracker<AdId> preloadedAds = new BackoffTracker<>();
    public Activity currentActivity;
    public final Runnable dismissCallback;
    /**
     * Set by every schedulePreload call and never cleared here. Once it is set, dismissing an ad
     * that was shown without a preload starts a new preload.
     */
    public boolean forcePreload;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final boolean mediationEnabled;
    public InterstitialLoader mediatedAd;
    public final InterstitialListener listener;
    public long lastLoadTime;
    public InterstitialRequest request;
    public InterstitialListener wrappedListener;
    /**
     * Runs on the main looper after the backoff delay. It acts only if the state is still
     * PRELOAD_SCHEDULED, then resets to CLOSED so that schedulePreload evaluates the delay again
     * instead of ignoring the request.
     */
    public final Runnable scheduledPreloadTask = new Runnable() {

        public void run() {
            synchronized (InterstitialController.this) {
                if (InterstitialController.this.state != InterstitialState.PRELOAD_SCHEDULED) {
                    AppBootstrap.warnMessage("Unexpected state in onScheduledPreload: " + InterstitialController.this.state);
                    return;
                }
                InterstitialController.this.setState(InterstitialState.CLOSED);
                InterstitialController.this.schedulePreload();
            }
        }
    };
    /**
     * Optional throttle used by tryPreload: durationMillis_ is the minimum gap since the stored
     * load time, and multiplier_ is compared against Math.random as the chance of allowing a
     * preload. Null means every preload is allowed.
     */
    public final Interval showThrottling;
    public InterstitialState state = InterstitialState.CLOSED;

    public enum InterstitialState {
        CLOSED,
        PRELOADING,
        PRELOADED,
        PRELOAD_SCHEDULED,
        SHOWING,
        SHOWING_WITHOUT_PRELOAD,
        SHOWING_WITH_PENDING_PRELOAD
    }

    public InterstitialController(InterstitialRequest request, Interval showThrottling, InterstitialListener adViewListener, Runnable dismissCallback, boolean enableMediation) {
        this.request = request;
        this.showThrottling = showThrottling;
        this.dismissCallback = dismissCallback;
        this.listener = adViewListener;
        this.mediationEnabled = enableMediation;
    }

    public final long getRetryDelay() {
        // The remaining wait is the larger of the two backoffs for this ad id, in milliseconds as
        // postDelayed uses it. For example, 0 and 5000 give 5000, so no preload or show happens
        // for five seconds.
        return Math.max(preloadedAds.getRemainingBackoff(this.request.adId), failedAds.getRemainingBackoff(this.request.adId));
    }

    public final void updateActivity(Context context) {
        Activity activity = ActivityUtils.getActivity(context);
        // The first activity is accepted silently. A different later one only triggers a warning
        // and still replaces the stored activity, which later mediated loads and shows use.
        boolean sameActivity = this.currentActivity == null || this.currentActivity == activity;
        if (!sameActivity) {
            AppBootstrap.warnMessage("InterstitialBuilder used with multiple activities");
        }
        this.currentActivity = activity;
    }

    public final boolean isShowing() {
        return this.state == InterstitialState.SHOWING || this.state == InterstitialState.SHOWING_WITHOUT_PRELOAD || this.state == InterstitialState.SHOWING_WITH_PENDING_PRELOAD;
    }

    public final boolean tryPreload(String extraAnalytics) {
        boolean allowed = false;
        // Nothing is allowed unless both global switches are on.
        if (FeatureFlags.instance.isEnabled() && AdConfig.isEnabled()) {
            if (this.showThrottling != null) {
                PrefsReader prefs = RemoteSettings.RemoteSettingsHolder.instance.getPrefs();
                long lastIntLoadTime = prefs.getLong("last_intload_time", 0);
                long currentTimeMillis = System.currentTimeMillis();
                // A stored load time later than now cannot be used for the window check, so it is
                // reset to 0 and only the random draw applies.
                if (lastIntLoadTime > currentTimeMillis) {
                    // a stored load time in the future is reset
                    PrefsEditor prefsEditor = new PrefsEditor(prefs);
                    prefsEditor.putLong("last_intload_time", 0);
                    SdkPrefs.applyEdit(prefsEditor);
                    allowed = Math.random() < this.showThrottling.multiplier_;
                } else if (lastIntLoadTime > currentTimeMillis - this.showThrottling.durationMillis_) {
                    allowed = false;
                } else {
                    allowed = Math.random() < this.showThrottling.multiplier_;
                }
            } else {
                allowed = true;
            }
        }
        // A refusal closes the controller and replaces the listener so callbacks from an earlier
        // load are ignored. It also lengthens the preload backoff before telling the app listener
        // on the main thread.
        if (!allowed) {
            setState(InterstitialState.CLOSED);
            createListener();
            preloadedAds.recordFailure(this.request.adId);
            if (this.listener != null) {
                ActivityUtils.mainHandler.post(new PreloadFailedTask(this));
            }
            return false;
        }
        // On this path the ad is marked preloaded directly. createListener also destroys any
        // mediated loader, so a later tryShow treats the ad as non-mediated.
        setState(InterstitialState.PRELOADED);
        createListener();
        // Existing analytics get the extra value appended, so "a=1" plus "not_preloaded" becomes
        // "a=1&not_preloaded".
        if (!TextUtils.isEmpty(extraAnalytics)) {
            this.request = new InterstitialRequest(this.request, TextUtils.isEmpty(this.request.customAnalytics) ? extraAnalytics : this.request.customAnalytics + "&" + extraAnalytics);
        }
        AdId adId = this.request.adId;
        // Success clears the preload backoff for this ad id under the tracker's own lock, because
        // the tracker is shared between controllers.
        synchronized (preloadedAds) {
            preloadedAds.entries.remove(adId);
        }
        if (this.listener != null) {
            ActivityUtils.mainHandler.post(new Runnable() {

                public void run() {
                    InterstitialController.this.listener.onAdLoaded();
                }
            });
        }
        return true;
    }

    public final synchronized boolean onInterstitialDismissed(InterstitialListener adViewListener) {
        // Dismissals from a replaced listener are ignored, so a stale ad cannot close the current
        // one.
        if (adViewListener != this.wrappedListener) {
            return false;
        }
        if (!isShowing()) {
            AppBootstrap.warnMessage("Unexpected state in onInterstitialDismissed: " + this.state);
            return false;
        }
        InterstitialState interstitialState = this.state;
        setState(InterstitialState.CLOSED);
        // The previous state decides whether to preload. A preload requested during the show runs
        // now, and an ad shown without a preload is reloaded only once forcePreload is set.
        if (interstitialState == InterstitialState.SHOWING_WITH_PENDING_PRELOAD) {
            schedulePreload();
        } else if (interstitialState == InterstitialState.SHOWING_WITHOUT_PRELOAD && this.forcePreload) {
            Log.println(5, "AppBrain", "Preloaded InterstitialBuilder is being reused unpreloaded, forcing preload now.");
            schedulePreload();
        }
        return true;
    }

    public final void schedulePreload() {
        // Set before the state checks, so even an ignored request marks this controller for
        // reloading after unpreloaded shows.
        this.forcePreload = true;
        // States that already hold or await a preload absorb the request. A showing ad defers it
        // until onInterstitialDismissed.
        if (this.state == InterstitialState.PRELOADING || this.state == InterstitialState.PRELOADED || this.state == InterstitialState.PRELOAD_SCHEDULED || this.state == InterstitialState.SHOWING_WITH_PENDING_PRELOAD) {
            Log.println(5, "AppBrain", "Interstitial already preloaded, ignoring preload");
        } else if (this.state == InterstitialState.SHOWING || this.state == InterstitialState.SHOWING_WITHOUT_PRELOAD) {
            Log.println(4, "AppBrain", "Interstitial is showing, preload is scheduled for when interstitial is closed.");
            setState(InterstitialState.SHOWING_WITH_PENDING_PRELOAD);
        } else {
            long retryDelay = getRetryDelay();
            if (retryDelay > 0) {
                Log.println(4, "AppBrain", "Scheduling preload in " + (((double) retryDelay) / 1000.0d) + " sec.");
                // setState must run before postDelayed, because setState removes any pending post
                // of this same task.
                setState(InterstitialState.PRELOAD_SCHEDULED);
                this.mainHandler.postDelayed(this.scheduledPreloadTask, retryDelay);
                return;
            }
            this.lastLoadTime = System.currentTimeMillis();
            AdId validAdId = InterstitialRequest.validateAdId(this.request.adId);
            // Without mediation, or with the ad unit disabled, tryPreload decides the preload
            // locally and no load result arrives later.
            if (!this.mediationEnabled || !AdUnitRegistry.INSTANCE.isAdUnitEnabled(validAdId)) {
                tryPreload(null);
                return;
            }
            setState(InterstitialState.PRELOADING);
            // createListener must run before the loader is created, because it destroys the
            // previous loader and produces the listener the new loader reports to.
            createListener();
            this.mediatedAd = InterstitialLoader.create(this.currentActivity, validAdId, this.wrappedListener);
            SdkPrefs sdkPrefs = SdkPrefs.instance;
            InterstitialRequestTask requestTask = new InterstitialRequestTask(this.mediatedAd);
            sdkPrefs.checkInitialized();
            // runs the task directly when it can't be queued
            if (!SdkPrefs.PendingQueue.enqueueIfNotReady(sdkPrefs.backgroundQueue, requestTask)) {
                ActivityUtils.runTask(requestTask);
            }
        }
    }

    public final void createListener() {
        // Each new anonymous listener becomes the only one whose callbacks change state. App
        // listener calls are made after the lock is released.
        this.wrappedListener = new InterstitialListener() {

            public void onAdLoaded() {
                boolean notify = false;
                synchronized (InterstitialController.this) {
                    if (this == InterstitialController.this.wrappedListener) {
                        if (InterstitialController.this.state != InterstitialState.PRELOADING) {
                            AppBootstrap.warnMessage("Unexpected state in onInterstitialLoaded: " + InterstitialController.this.state);
                        } else {
                            // A loaded callback without a mediated loader is still accepted after
                            // the warning; notify is set to true again below in either case.
                            if (InterstitialController.this.mediatedAd == null) {
                                notify = true;
                            }
                            if (notify) {
                                AppBootstrap.warnMessage("wrappedListener.onAdLoaded() should only be called when mediating");
                            }
                            AdId adId = InterstitialController.this.request.adId;
                            // A successful mediated load clears this ad id's failure backoff so
                            // the next show is not delayed.
                            synchronized (InterstitialController.failedAds) {
                                InterstitialController.failedAds.entries.remove(adId);
                            }
                            InterstitialController.this.setState(InterstitialState.PRELOADED);
                            notify = true;
                        }
                    }
                }
                if (notify && InterstitialController.this.listener != null) {
                    InterstitialController.this.listener.onAdLoaded();
                }
            }

            public void onAdFailedToLoad(InterstitialListener.LoadError loadError) {
                boolean notify = false;
                synchronized (InterstitialController.this) {
                    if (this == InterstitialController.this.wrappedListener) {
                        // A load error during a show is handled as a dismissal, and the app
                        // listener hears of the failure only if that dismissal was accepted.
                        if (InterstitialController.this.isShowing()) {
                            Log.println(5, "AppBrain", "Interstitial loading error while showing");
                            notify = InterstitialController.this.onInterstitialDismissed(this);
                        } else if (InterstitialController.this.state != InterstitialState.PRELOADING) {
                            AppBootstrap.warnMessage("Unexpected state in onInterstitialFailedToLoad: " + InterstitialController.this.state);
                        } else {
                            if (InterstitialController.this.mediatedAd == null) {
                                AppBootstrap.warnMessage("wrappedListener.onAdFailedToLoad() should only be called when mediating");
                            }
                            // A failed mediated load lengthens the failure backoff, which later
                            // delays schedulePreload and blocks tryShow.
                            InterstitialController.failedAds.recordFailure(InterstitialController.this.request.adId);
                            InterstitialController.this.setState(InterstitialState.CLOSED);
                            notify = true;
                        }
                    }
                }
                if (notify && InterstitialController.this.listener != null) {
                    InterstitialController.this.listener.onAdFailedToLoad(loadError);
                }
            }

            public void onAdShown() {
                boolean notify;
                synchronized (InterstitialController.this) {
                    if (this != InterstitialController.this.wrappedListener) {
                        notify = false;
                    } else {
                        // Shown events are forwarded only while one of the three showing states is
                        // active; clicks below follow the same rule.
                        notify = InterstitialController.this.isShowing();
                        String message = "Unexpected state in onInterstitialPresented: " + InterstitialController.this.state;
                        if (!notify) {
                            AppBootstrap.warnMessage(message);
                        }
                    }
                }
                if (notify && InterstitialController.this.listener != null) {
                    InterstitialController.this.listener.onAdShown();
                }
            }

            public void onAdCompleted(boolean completed) {
                // Completion goes through the same dismissal checks. The dismiss callback is
                // posted to the main thread only when the dismissal is accepted.
                if (InterstitialController.this.onInterstitialDismissed(this)) {
                    if (InterstitialController.this.listener != null) {
                        InterstitialController.this.listener.onAdCompleted(completed);
                    }
                    if (InterstitialController.this.dismissCallback != null) {
                        ActivityUtils.mainHandler.post(InterstitialController.this.dismissCallback);
                    }
                }
            }

            public void onAdClicked() {
                boolean notify;
                synchronized (InterstitialController.this) {
                    if (this == InterstitialController.this.wrappedListener) {
                        notify = InterstitialController.this.isShowing();
                        String message = "Unexpected state in onInterstitialClick: " + InterstitialController.this.state;
                        if (!notify) {
                            AppBootstrap.warnMessage(message);
                        }
                    } else {
                        notify = false;
                    }
                }
                if (notify && InterstitialController.this.listener != null) {
                    InterstitialController.this.listener.onAdClicked();
                }
            }
        };
        // The old loader is destroyed after the listener is replaced, so any callback it still
        // sends fails the current-listener check.
        if (this.mediatedAd != null) {
            this.mediatedAd.destroy();
            this.mediatedAd = null;
        }
    }

    public final void setState(InterstitialState interstitialState) {
        // debug message, not logged
        String message = "Changing state from " + this.state + " to " + interstitialState;
        // Every state change cancels a pending scheduled preload, so leaving PRELOAD_SCHEDULED by
        // any path stops the delayed run.
        this.mainHandler.removeCallbacks(this.scheduledPreloadTask);
        this.state = interstitialState;
    }

    /**
     * Runs under the instance lock. When nothing is shown, the dismiss callback is still posted,
     * so the caller's follow-up runs in both outcomes.
     */
    public synchronized boolean showInterstitial(Context context, Interval showThrottlingParams, double skipChance, Source forcedOfferWallSource) {
        updateActivity(context);
        if (tryShow(showThrottlingParams, skipChance, forcedOfferWallSource)) {
            return true;
        }
        if (this.dismissCallback != null) {
            ActivityUtils.mainHandler.post(this.dismissCallback);
        }
        return false;
    }

    public final boolean tryShow(Interval showThrottlingParams, double skipChance, Source forcedOfferWallSource) {
        // debug message, not logged
        String message = "showInterstitial, skipChance: " + skipChance + ", forcedOfferWallSource: " + forcedOfferWallSource + ", showThrottlingParams: " + showThrottlingParams;
        // Showing is refused while a load is pending or scheduled, while an ad is already showing,
        // or while any backoff remains.
        if (this.state == InterstitialState.PRELOADING || this.state == InterstitialState.PRELOAD_SCHEDULED) {
            Log.println(4, "AppBrain", "Interstitial is still preloading.");
            return false;
        } else if (isShowing()) {
            Log.println(4, "AppBrain", "Interstitial is already showing.");
            return false;
        } else {
            long retryDelay = getRetryDelay();
            if (retryDelay > 0) {
                Log.println(4, "AppBrain", "Interstitial will be ready again in " + (((double) retryDelay) / 1000.0d) + " sec.");
                return false;
            }
            boolean wasPreloaded = this.state == InterstitialState.PRELOADED;
            if (!wasPreloaded) {
                Log.println(4, "AppBrain", "Interstitial is not yet preloaded. Preloading now.");
                // A zero load time is what a successful show below stores, so the throttle window
                // in tryPreload will not block the next preload.
                this.lastLoadTime = 0;
                // The extra analytics value marks requests shown without an earlier preload. A
                // refused preload ends the show attempt.
                if (!tryPreload("not_preloaded")) {
                    return false;
                }
            }
            boolean missingListener;
            if (this.wrappedListener == null) {
                missingListener = true;
            } else {
                missingListener = false;
            }
            if (missingListener) {
                AppBootstrap.warnMessage("Wrapped listener should always be initialized");
            }
            boolean show;
            // Only non-mediated ads go through the sampler with the given throttling; mediated ads
            // always show.
            if (this.mediatedAd == null) {
                Sampler sampler = Sampler.SamplerHolder.INSTANCE;
                long loadTime = this.lastLoadTime;
                synchronized (sampler) {
                    show = sampler.shouldSample("last_offer_time", showThrottlingParams);
                    if (show) {
                        PrefsReader prefs = RemoteSettings.RemoteSettingsHolder.instance.getPrefs();
                        PrefsEditor prefsEditor = new PrefsEditor(prefs);
                        // The stored times feed later throttling decisions: tryPreload reads
                        // last_intload_time, and last_offer_time is the key given to the sampler.
                        prefsEditor.putLong("last_intload_time", loadTime);
                        prefsEditor.putLong("last_offer_time", System.currentTimeMillis());
                        SdkPrefs.applyEdit(prefsEditor);
                    }
                }
            } else {
                show = true;
            }
            if (show) {
                // The state records whether a preload came before the show, which
                // onInterstitialDismissed uses to decide whether to reload.
                setState(wasPreloaded ? InterstitialState.SHOWING : InterstitialState.SHOWING_WITHOUT_PRELOAD);
                // The show is posted to the main thread with the current listener and loader. The
                // boolean tells the task whether throttling parameters were given.
                ActivityUtils.mainHandler.post(new ShowInterstitialTask(this.currentActivity, showThrottlingParams != null, this.request, this.wrappedListener, this.mediatedAd, skipChance, forcedOfferWallSource));
            }
            return show;
        }
    }
}
