/*
 * Sets up the ad SDKs, analytics and remote feedback settings once, and only in the app's main
 * process, then shows an overlay on the current activity. init checks the process, runs the
 * one-time setup guarded by the initialized flag, and defers the settings work until SdkPrefs is
 * ready or runs it in the background. loadFeedbackConfig copies remote strings into
 * FeedbackDialog's static fields. showInterstitial later reads those fields to choose between
 * closing the activity, showing a feedback dialog or showing an exit interstitial.
 */
package app.ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.preference.PreferenceManager;

import ad.Analytics;

import app.core.ActivityUtils;
import app.core.AppBootstrap;
import app.core.ForceUpgradeHelper;
import app.core.IntentFactory;
import app.core.ResultCallback;
import app.core.SdkPrefs;
import app.core.ManagedActivity;

import app.res.StringRes;

import app.interstitial.StringStore;

import app.notify.AdsEnabler;

import app.startup.AdsInit;

import ads.interstitial.Interstitials;

import com.appbrain.AppBrainActivity;
import com.google.android.gms.internal.ads.zzxq;

import java.util.List;

/**
 * Initializes the ad SDKs and the feedback configuration in the main process and shows
 * overlays on the current activity.
 */
public class AdStarter {

    /**
     * True means the one-time setup in init has not run yet; init clears it before that setup so
     * later calls skip to the overlay step.
     */
    public static volatile boolean initialized = true;

    /**
     * Added to a ManagedActivity so the overlay waits for onResume; while resumed it is also
     * registered with IntentFactory, and onPause removes it again.
     */
    public static class ResumeTask extends ForceUpgradeHelper.EmptyActivityListener implements Runnable {
        public Activity activity;

        public ResumeTask(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onPause() {
            IntentFactory.removeListener(this);
        }

        @Override
        public void onResume() {
            OverlayManager.showOverlayFromPrefs(activity);
            IntentFactory.addListener(this);
        }

        @Override
        public void run() {
            // Posts to the activity's UI thread, so run may be called from any thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    OverlayManager.showOverlayFromPrefs(activity);
                }
            });
        }
    }

    public static void init(Context context) {
        boolean init = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                // Check to see if this is the main process.
                int pid = Process.myPid();
                // A match needs both this pid and a process name equal to the package name, so a
                // secondary process such as "pkg:remote" leaves init false.
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid && context.getPackageName().equals(info.processName)) {
                        init = true;
                        break;
                    }
                }
            }
        }
        // Also reached when the ActivityManager or its process list is null, which skips all
        // setup.
        if (!init) {
            return;
        }

        if (initialized) {
            initialized = false;

            String appKey = context.getString(StringRes.admob_app_id);
            zzxq.zzpw().zza(context, appKey, null, null);

            // Each reported value is cast to String before logging, so a non-String value throws
            // ClassCastException.
            ResultCallback<Object> adShownTracker = value -> Analytics.logMessage((String) value);
            AdsInit.initialize(context);
            Hooks.handler = value -> OverlayManager.deliver(adShownTracker, value);

            // Run the task once the preferences are ready, otherwise right away in the background.
            SdkPrefs prefs = SdkPrefs.instance;
            Runnable disableDebugLog = OverlayManager::disableDebugLog;
            prefs.checkInitialized();
            if (!SdkPrefs.PendingQueue.enqueueIfNotReady(prefs.backgroundQueue, disableDebugLog)) {
                ActivityUtils.runInBackground(disableDebugLog);
            }
            // Applies the ads-enabled settings off the main thread once SdkPrefs is ready.
            SdkPrefs.instance.runOffMainWhenReady(AdsEnabler::applySettings);
            Analytics.start();

            SdkPrefs feedbackPrefs = SdkPrefs.instance;
            Runnable loadFeedback = AdStarter::loadFeedbackConfig;
            feedbackPrefs.checkInitialized();
            if (!SdkPrefs.PendingQueue.enqueueIfNotReady(feedbackPrefs.backgroundQueue, loadFeedback)) {
                ActivityUtils.runInBackground(loadFeedback);
            }
        }
        // Runs on every main-process call, not only the first, so each call may show the overlay
        // again.
        Activity activity = ActivityUtils.getCurrentActivity(context);
        // AppBrain's own activity never gets the overlay.
        if (activity == null || activity instanceof AppBrainActivity) {
            return;
        }

        if (activity instanceof ManagedActivity) {
            // Show the overlay only once this activity is resumed.
            ManagedActivity host = (ManagedActivity) activity;
            host.addListener(new ResumeTask(activity));
        } else {
            OverlayManager.showOverlayFromPrefs(activity);
        }
    }

    /**
     * Missing or unparsable entries fall back to defaults: 3.9 stars, 3 for the period and 3 for
     * the max shows.
     */
    public static void loadFeedbackConfig() {
        final StringStore store = RemoteSettings.RemoteSettingsHolder.instance.stringReader;

        double cutoffRating = parseDoubleOr(store, "feedback_cutoff", 3.9);
        // The cast truncates, so "4.7" becomes 4.
        int timesUntilWarning = (int) parseDoubleOr(store, "feedback_period", 3);
        int timesUntilQuit = (int) parseDoubleOr(store, "feedback_maxshow", 3);
        String zendeskTitle = store.get("feedback_simple_title", null);
        String feedbackMessage = store.get("feedback_simple_message", null);
        double percentSimpleFeedback = parseDoubleOr(store, "feedback_simple_percentage", 0);
        // Math.random() is in [0, 1), so 0 never picks the simple dialog, 0.25 picks it about a
        // quarter of the time, and 1 or more always picks it; the choice is redrawn on each load.
        boolean simpleFeedbackForThisUser = Math.random() < percentSimpleFeedback;
        String preliminaryMessage = store.get("feedback_text", null);
        String tryOtherAppsMessage = store.get("feedback_after", null);

        FeedbackDialog.feedbackPreliminaryMessage = preliminaryMessage;
        FeedbackDialog.feedbackCutoffStars = cutoffRating;
        FeedbackDialog.feedbackTryOtherApps = tryOtherAppsMessage;
        FeedbackDialog.feedbackRetryPeriod = timesUntilWarning;
        FeedbackDialog.feedbackRetryMaxTimes = timesUntilQuit;
        FeedbackDialog.feedbackUseSimple = simpleFeedbackForThisUser;
        FeedbackDialog.simpleFeedbackTitle = zendeskTitle;
        FeedbackDialog.simpleFeedbackMessage = feedbackMessage;
    }

    /**
     * Ads off closes the activity; a feedback dialog, if due, takes precedence over the
     * interstitial.
     */
    public static void showInterstitial(final Activity activity, final Interstitials.InterstitialData interstitialData) {
        if (!AdsEnabler.instance.isAdsEnabled()) {
            // Without ads, the activity is simply closed.
            activity.finish();
            return;
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // If feedback is due, the dialog is shown and the activity stays open for it; the
        // interstitial is skipped either way.
        if (FeedbackDialog.shouldShow(prefs)) {
            boolean shouldShowFeedback = FeedbackDialog.shouldShow(prefs);

            if (shouldShowFeedback) {
                if (FeedbackDialog.feedbackUseSimple) {
                    FeedbackDialog.show(activity, new FeedbackDialog.SimpleDialog(), true);
                } else {
                    FeedbackDialog.show(activity, new FeedbackDialog.FullDialog(), true);
                }
            }
            if (shouldShowFeedback) {
                return;
            }
            activity.finish();
            return;
        }

        // A null interstitialData skips these checks but is still passed to Interstitials.show.
        if (interstitialData != null) {
            if (interstitialData.location != Interstitials.Location.EXIT) {
                AppBootstrap.warnMessage("Always use an EXIT interstitial when leaving the app");
            }
            if (interstitialData.maybe) {
                AppBootstrap.warnMessage("Don't use a reloading interstitial when leaving the app");
            }
        }
        Interstitials.show(activity, interstitialData, new ActivityFinisher(activity));
    }

    /**
     * Returns the parsed value, or defaultVal when the key is absent or parsing throws; for
     * example "2.5" gives 2.5, while "abc" gives defaultVal.
     */
    public static double parseDoubleOr(StringStore store, String key, double defaultVal) {
        String valString = store.lookup(key);
        if (valString != null) {
            try {
                defaultVal = Double.parseDouble(valString);
            } catch (Exception e) {
            }
        }
        return defaultVal;
    }
}
