/*
 * Drives the WebView of an interstitial dialog. When a page finishes loading, the dialog is marked
 * ready and its onReady callback runs, unless the dialog was cancelled, the URL is empty or the
 * activity is gone; in that case the dialog is only dropped from WebInterstitial.openDialogs. A
 * load error closes the dialog with an error. Link clicks either cancel the dialog or open
 * externally.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.comeback.LinkSource;
import app.core.ActivityUtils;
import app.util.Notifications;

public class DialogWebViewClient extends WebViewClient {
    public final Activity activity;
    public final WebInterstitial.InterstitialDialog dialog;

    public DialogWebViewClient(WebInterstitial.InterstitialDialog interstitialDialog, Activity activity) {
        super();
        this.dialog = interstitialDialog;
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (this.dialog.cancelled || TextUtils.isEmpty(url) || ActivityUtils.isActivityGone(this.activity)) {
            WebInterstitial.openDialogs.remove(this.dialog);
            return;
        }
        WebInterstitial.InterstitialDialog dialog2 = this.dialog;
        // The ready flag gates shouldOverrideUrlLoading, which opens links externally only once
        // the page has loaded.
        dialog2.ready = true;
        if (dialog2.onReady != null) {
            this.dialog.onReady.run();
        }
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        this.dialog.closeWithError();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        WebInterstitial.InterstitialDialog dialog = this.dialog;
        // Navigations to the page's own original URL are always left to the WebView.
        if (!url.equals(dialog.webView.getOriginalUrl())) {
            if (url.equals("close://")) {
                this.dialog.cancel();
            } else if (dialog.ready) {
                // Records which ad led to the click before leaving the app.
                WebInterstitial.lastShownAdId = this.dialog.request.adId;
                Notifications.openUrl(this.dialog.getOwnerActivity(), url, LinkSource.Origin.WEB_VIEW);
            } else {
                // Before the page is ready, other URLs, such as redirects during the first load,
                // continue inside the WebView.
                return false;
            }
            return true;
        }
        return false;
    }
}
