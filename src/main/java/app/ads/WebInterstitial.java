package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

import app.interstitial.AdId;

import java.util.HashSet;
import java.util.Set;

/** HTML interstitials: each is a dialog holding a web view; it may show once its page has loaded. */
public final class WebInterstitial {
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
            webView.setWebViewClient(new DialogWebViewClient(this, activity));
            setOnCancelListener(new CancelFlagListener(this));
            setContentView(webView);
            openDialogs.add(this);
        }

        /** A page that failed to load is given up: the dialog goes without showing. */
        public void closeWithError() {
            openDialogs.remove(this);
            cancel();
        }
    }
}
