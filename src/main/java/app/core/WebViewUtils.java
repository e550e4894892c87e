/*
 * Static helpers for ad web views: creating one without letting a failure escape, enabling scripts
 * and DOM storage, showing a fallback page, and routing links to the store or to another app. The
 * link helpers return false instead of throwing when no activity takes the intent.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

/** Making the web views ads are shown in. */
public final class WebViewUtils {
    /** Null where the system cannot make a WebView (e.g. while its package is being updated). */
    public static WebView createWebView(Context context) {
        try {
            return new WebView(context);
        } catch (Throwable t) {
            AppBootstrap.logDebug("WebView not available", t);
            return null;
        }
    }

    /** Ad pages run scripts and keep their own storage. */
    public static void configure(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    /** A page saying failingUrl could not be loaded, with a close link that runs closeScript. */
    public static void showErrorPage(WebView webView, String failingUrl, String closeScript) {
        // Only failingUrl is HTML-escaped. closeScript goes into the javascript: href as given, so
        // it must not contain a double quote.
        webView.loadData("<html><body><p>" + TextUtils.htmlEncode(failingUrl) + " could not be loaded.</p><a href=\"javascript:"
                + closeScript + "\">Close</a></body></html>", "text/html", "UTF-8");
    }

    /** A market: or Play Store web link, opened in the store app; false for other links or without it. */
    public static boolean tryOpenStoreUri(Context context, Uri uri) {
        if (!"market".equals(uri.getScheme()) && !"play.google.com".equals(uri.getHost())) {
            return false;
        }
        // setPackage limits the intent to the Play Store app. If that app is missing, the start
        // fails and false is returned.
        return startView(context, new Intent(Intent.ACTION_VIEW, uri).setPackage("com.android.vending"));
    }

    /** Opens the link in whichever app takes it; false when none does. */
    public static boolean tryOpenExternalUri(Context context, Uri uri) {
        return startView(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * These helpers add no flags. From a non-activity context the intent must already carry
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static boolean startView(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
