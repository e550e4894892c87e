/*
 * Returns a placement around the one web view, whatever size is asked; the placement resumes the
 * view when shown and pauses it when hidden, both through CompatBase.
 */
package app.ads;

import android.webkit.WebView;

import app.core.CompatBase;

/** An HTML banner: its web view at any size, reported under its page address. */
public class HtmlAdSizer extends AdSizer {
    public final WebView webView;
    public final String url;

    public HtmlAdSizer(WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public Placement createPlacement(int width, int height) {
        // Every call wraps the same view, so two placements from one sizer share it.
        return new Placement(webView, url) {
            @Override
            public void show() {
                CompatBase.getInstance().resumeWebView(webView);
            }

            @Override
            public void hide() {
                CompatBase.getInstance().pauseWebView(webView);
            }
        };
    }
}
