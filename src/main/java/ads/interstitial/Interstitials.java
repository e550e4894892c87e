package ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.core.AppBootstrap;
import app.core.AppMetadata;
import app.core.ForceUpgradeHelper;
import app.res.R;
import app.interstitial.AdId;
import app.notify.AdsEnabler;
import app.ads.RemoteSettings;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * This class can be used to show interstitials based on the provider configuration (e.g. appbrain or
 * admob) and on smart frequency calculation.
 */
public class Interstitials {

    /**
     * States that an InterstitialData can be in.
     */
    public enum State {
        LOADING, READY, ERROR, SHOW_WHEN_READY, SHOWN
    }

    /**
     * Represents the data of a single interstitial. Use reload() to load a new one.
     */
    public abstract static class InterstitialData {
        public State state = State.LOADING;
        public int retryDelaySeconds = 60;
        public CloseListener listener;
        public boolean maybe;
        public final Location location;

        public InterstitialData(Location location) {
            this.location = location;
        }

        /**
         * This method is used to do the actual loading of the interstitial.
         * It must call onLoaded() or onLoadFailed(), depending on the result of the load call.
         */
        public abstract void load();

        /**
         * This method is used to show the interstitial.
         * It must call onShown(), immediately or asynchronously depending on if the ad is really shown
         * to the user.
         */
        public abstract void display();

        /**
         * Makes calls to the close listener if there is one, and reloads if showing only "maybe".
         */
        public void onShown() {
            if (listener != null) {
                listener.onClosed(true);
            }
            if (maybe) {
                reload();
            }
        }

        /**
         * Help method that you should call when the loading fails,
         * will also reload after a delay, if showing only "maybe".
         */
        public void onLoadFailed() {
            state = State.ERROR;
            // The listener is read into a local before the callback, so the callback sees and may
            // replace the field without affecting this call.
            final CloseListener l = listener;
            if (l != null) {
                l.onClosed(true);
            }
            if (maybe) {
                // Retries are posted to the main looper and happen only for "maybe" data; other
                // data stays in ERROR until reloaded.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reload();
                    }
                }, retryDelaySeconds * 1000L);
                // Each failure stretches the next retry by a fifth, truncated: 60, 72, 86, 103
                // seconds.
                retryDelaySeconds = (int) (retryDelaySeconds * 1.2);
            }
        }

        /**
         * Help method that you should call when the loading succeeds,
         * will also call display() if required.
         */
        public void onLoaded() {
            // A successful load resets the backoff so the next failure starts again from 60
            // seconds.
            retryDelaySeconds = 60;
            // A show request made while loading is honoured here, recording the time before
            // display() runs.
            if (state == State.SHOW_WHEN_READY) {
                state = State.SHOWN;
                recordShown();
                display();
            } else {
                state = State.READY;
            }
        }

        public final void reload() {
            // Only finished or failed data reloads; calling this while LOADING, READY or
            // SHOW_WHEN_READY does nothing, so a load in flight is never started twice.
            if (state == State.SHOWN || state == State.ERROR) {
                // The old listener is dropped so a later load result cannot close the previous
                // caller's page again.
                listener = null;
                state = State.LOADING;
                load();
            }
        }
    }

    /**
     * The location of a point in the code where interstitial should be shown.
     */
    public static enum Location {
        EXIT(R.string.interstitial_exit), IN_APP(R.string.interstitial_in_app);

        public int resourceId;

        private Location(int resourceId) {
            this.resourceId = resourceId;
        }
    }

    /**
     * Listener that is told when the calling page may be closed.
     */
    public interface CloseListener {
        /**
         * @param interstitialShown Whether or not an interstitial has been shown, or whether it will be
         * shown shortly after this point.
         */
        void onClosed(boolean interstitialShown);
    }

    public static interface Creator {
        InterstitialData create(Activity activity, Location location);
    }

    public static Context appContext;
    public static Map<Location, Creator> creators;
    public static boolean adsEnabled = true;
    public static long earliestUseTime;

    /**
     * Show the given interstitial now, if it is already loaded and enough time has passed
     * since the previous one.
     * @param activity the activity that has called this method.
     * @param interstitialData the data that should be shown. This needs to be created beforehand.
     * @return whether or not an interstitial was shown.
     */
    public static boolean show(Activity activity, InterstitialData interstitialData, CloseListener listener) {
        return showInternal(activity, interstitialData, false, false, listener, null);
    }

    /**
     * Record that an interstitial has been shown.
     */
    public static void recordShown() {
        PreferenceManager.getDefaultSharedPreferences(appContext)
                .edit().putLong("last_interstitial", System.currentTimeMillis()).apply();
    }

    /**
     * Notifies a listener that an interstitial won't be shown, then returns false.
     * @return always false
     */
    public static boolean closeWithoutShowing(CloseListener listener) {
        if (listener != null) {
            listener.onClosed(false);
        }
        return false;
    }

    /**
     * Sets up one creator per location, configured by preference or by the location's string resource.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        // Creators are built once per process; later calls only refresh appContext, so preference
        // changes take effect after restart.
        if (creators == null) {
            creators = new HashMap<>();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            for (Location location : Location.values()) {
                String defaultNetwork = context.getString(location.resourceId);
                // A stored preference such as "interstitial_exit" overrides the resource default
                // for that location.
                String network = prefs.getString("interstitial_" + location.name().toLowerCase(Locale.ENGLISH), defaultNetwork);
                String instantiatingMsg = "Instantiating " + network + " for " + location;
                Creator creator;
                if (network.equals("none")) {
                    creator = new NoInterstitialCreator();
                } else if (network.startsWith("admob/")) {
                    String id = network.substring("admob/".length());
                    creator = new AdMobProvider(id);
                } else if (network.startsWith("appbrain") && network.length() > "appbrain".length()) {
                    String abNetwork = "always";
                    // Anything other than a "maybe" or "always" prefix is warned about but still
                    // treated as "always".
                    String arg = network.substring("appbrain/".length());
                    if (arg.startsWith("maybe")) {
                        abNetwork = "maybe";
                    } else if (!arg.startsWith("always")) {
                        String msg = network + " should be maybe | always";
                        AppBootstrap.warnMessage(msg);
                    }
                    AdId adId = null;
                    // For "appbrain/maybe/x" the arg is "maybe/x", leaving "/x", so the id parsed
                    // is "x".
                    String maybeAdId = arg.substring(abNetwork.length());
                    if (maybeAdId.startsWith("/")) {
                        adId = AdId.parse(maybeAdId.substring(1));
                    }
                    creator = new AppBrainProvider(abNetwork.equals("maybe"), adId);
                } else {
                    String warningMsg = "Unrecognized interstitial config string: "
                            + network + " (use 'none' if you don't want interstitials)";
                    AppBootstrap.warnMessage(warningMsg);
                    creator = new NoInterstitialCreator();
                }
                creators.put(location, creator);
            }
            // These are read only on the first init, alongside the creators.
            adsEnabled = prefs.getBoolean("ih_adenabled", adsEnabled);
            earliestUseTime = prefs.getLong("ih_earliestuse", earliestUseTime);
        }
    }

    /**
     * Creates interstitial data for the location, or returns null when ads are disabled
     * or no creator exists for it.
     */
    public static InterstitialData createInterstitial(Activity activity, Location location) {
        init(activity);
        Creator creator = creators.get(location);
        // A missing creator is warned about even when ads are disabled, but null is returned in
        // both cases.
        boolean creatorGiven = creator != null;
        String creatorErrorDescription = "No creator for location " + location;
        if (!creatorGiven) {
            AppBootstrap.warnMessage(creatorErrorDescription);
        }
        if (adsEnabled && creator != null) {
            return creator.create(activity, location);
        }
        return null;
    }

    public static boolean showInternal(Activity activity,
                                InterstitialData interstitialData,
                                boolean noPreloadToCheckReadiness,
                                boolean waitToShow,
                                CloseListener listener, Location location) {

        if (!AdsEnabler.instance.isAdsEnabled()) {
            return closeWithoutShowing(listener);
        }

        init(activity);

        String msg = "Show interstitial? Data: " + (interstitialData == null ? "null" : interstitialData.state)
                + ", maybe: " + noPreloadToCheckReadiness + ", waitForLoad: " + waitToShow
                + ", closeListener: " + (listener != null);
        if (activity.isFinishing()) {
            AppBootstrap.logError("Better not show an interstitial on a finishing Activity, use a closeListener to finish the Activity after the interstitial is closed.");
        }
        // Reusing data already shown or queued would fire its listener twice, so it is reloaded
        // and this call declines.
        if (interstitialData != null
                && (interstitialData.state == State.SHOWN || interstitialData.state == State.SHOW_WHEN_READY)) {
            AppBootstrap.logError("Don't try to show the same InterstitialData more than once. If the show method returns true, "
                            + "preload new data before calling show again.");
            interstitialData.reload();
            return closeWithoutShowing(listener);
        }
        boolean fits;
        if (!adsEnabled) {
            fits = false;
        } else {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
            long now = System.currentTimeMillis();
            long last = prefs.getLong("last_interstitial", 0);
            // Clamping means a clock moved backwards cannot block interstitials for the skipped
            // span.
            last = Math.min(now, last); // a stored time in the future counts as now
            ForceUpgradeHelper.markSessionTime();
            long sessionStartTime = ForceUpgradeHelper.sessionStartTime;
            long interval = 60 * 1000L;
            if (noPreloadToCheckReadiness) {
                int secondsBetweenInterstitials = AppMetadata.getInstance().getInstallTimeSeconds();
                // This holds milliseconds of the interval but is compared with earliestUseTime as
                // a timestamp and subtracted from now to count days.
                long maxTs = secondsBetweenInterstitials * 1000L;
                if (earliestUseTime > 0) {
                    maxTs = Math.min(earliestUseTime, maxTs);
                }
                // The interval shrinks with age: under 3 days 5 minutes, under 7 days 3 minutes,
                // otherwise 2 minutes.
                int days = (int) ((now - maxTs) / (24 * 3600 * 1000));
                if (days < 3) {
                    interval = 5 * 60 * 1000;
                } else if (days < 7) {
                    interval = 3 * 60 * 1000;
                } else {
                    interval = 2 * 60 * 1000;
                }
            } else {
                // A missing or unparsable pause keeps the 60 second default; "0" or a negative
                // value disables showing.
                String intervalString = RemoteSettings.RemoteSettingsHolder.instance.stringReader.get("interstitial_pause", null);
                try {
                    interval = (long) (1000 * Double.parseDouble(intervalString));
                } catch (Exception e) {
                    // Ignore
                }
            }
            // Both the gap since the last interstitial and half the interval since session start
            // must pass; with 60 seconds, 30 seconds into the session is the earliest.
            fits = interval > 0 && now - last >= interval && now - sessionStartTime >= interval / 2;
        }
        if (!fits) {
            closeWithoutShowing(listener);
        } else if (interstitialData != null && interstitialData.state == State.READY) {
            // Cached it already (by preloading), will show right away.
            interstitialData.listener = listener;
            // State becomes SHOWN before display() so a synchronous onShown or re-entrant show
            // sees it as used.
            interstitialData.state = State.SHOWN;
            recordShown();
            interstitialData.display();
            return true;
        } else {
            if (waitToShow) {
                if (interstitialData == null || interstitialData.state == State.ERROR) {
                    // Data made here comes from the creator registered for the given location.
                    Creator creator = creators.get(location);
                    if (creator == null) {
                        String creatorErrorDescription = "No creator for location " + location;
                        AppBootstrap.warnMessage(creatorErrorDescription);
                        closeWithoutShowing(listener);
                        return false;
                    }
                    interstitialData = creator.create(activity, location);
                }
                if (interstitialData != null) {
                    if (interstitialData.state == State.READY) {
                        // Already loaded, display now
                        interstitialData.listener = listener;
                        interstitialData.state = State.SHOWN;
                        recordShown();
                        interstitialData.display();
                    } else {
                        if (interstitialData.state == State.ERROR) {
                            closeWithoutShowing(listener);
                            return false;
                        }
                        AppBootstrap.warnIfNotFormatted(interstitialData.state == State.LOADING,
                                "State should always be loading here, but is %s. Probably the interstitial won't be shown.",
                                interstitialData.state);
                        interstitialData.listener = listener;
                        // The listener fires later from onLoaded or onLoadFailed, so true is
                        // returned before anything is visible.
                        interstitialData.state = State.SHOW_WHEN_READY;
                    }
                    return true;
                }
            }
            msg = "Not showing interstitial in state "
                    + (interstitialData != null ? interstitialData.state : "null");
            closeWithoutShowing(listener);
        }
        return false;
    }
}
