/*
 * Keeps HTML interstitial dialogs in the static openDialogs set from construction until they are
 * given up. Each dialog is shown through Launcher.show: a cancelled dialog or one whose activity
 * is gone is removed, a ready dialog is shown, and a dialog still loading gets a DialogStartTask
 * in onReady.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

import app.comeback.AdRequest;
import app.core.ActivityUtils;
import app.interstitial.AdId;

import java.util.HashSet;
import java.util.Set;

/** HTML interstitials: each is a dialog holding a web view; it may show once its page has loaded. */
public final class WebInterstitial {
    /**
     * Each dialog adds itself on construction; only closeWithError and the drop branch of
     * Launcher.show remove it.
     */
    public static final Set<InterstitialDialog> openDialogs = new HashSet<>();
    public static AdId lastShownAdId;

    public static class InterstitialDialog extends Dialog {
        public final InterstitialRequest request;
        public final WebView webView;
        public boolean cancelled;
        public boolean ready;
        public Runnable onReady;

        public InterstitialDialog(Activity activity, InterstitialRequest request) {
            super(activity, android.R.style.Theme_Translucent_NoTitleBar);
            setOwnerActivity(activity);
            this.request = request;
            webView = new WebView(activity);
            // The client receives both the dialog and the activity, so page events can reach this
            // dialog.
            webView.setWebViewClient(new DialogWebViewClient(this, activity));
            setOnCancelListener(new CancelFlagListener(this));
            setContentView(webView);
            openDialogs.add(this);
        }

        /** A page that failed to load is given up: the dialog goes without showing. */
        public void closeWithError() {
            // Removing the dialog before cancel keeps the set from holding it once it is
            // cancelled.
            openDialogs.remove(this);
            cancel();
        }
    }

    /** The options a dialog interstitial is shown with. */
    public static class Config {
        public final InterstitialRequest options;

        public Config(InterstitialRequest options) {
            this.options = options;
        }
    }

    public static final class Launcher {
        /**
         * Shows the dialog once its page has loaded: until then the dialog's onReady comes back
         * here. A cancelled dialog or a gone activity drops it.
         */
        public static void show(Activity activity, AdRequest request, InterstitialRequest options, InterstitialDialog dialog) {
            // These checks come before ready, so a dialog that is cancelled or whose activity is
            // gone is dropped even if its page has loaded.
            if (dialog.cancelled || ActivityUtils.isActivityGone(activity)) {
                openDialogs.remove(dialog);
            } else if (dialog.ready) {
                dialog.show();
            } else {
                // The options are wrapped in a Config, and a later call while still loading
                // replaces an earlier onReady.
                dialog.onReady = new DialogStartTask(activity, request, new Config(options), dialog);
            }
        }
    }
}
