// Stand-in for the open-measurement SDK's driver for HTML ads (ads.sdk.driver): the ad's own web view.
package ads.sdk.driver;

import android.webkit.WebView;

public final class HtmlSessionDriver extends SessionDriver {
    public HtmlSessionDriver(WebView webView) {
        this.webView = webView;
    }
}
