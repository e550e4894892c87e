// Stand-in for the open-measurement SDK's session driver base (ads.sdk.driver): the web view the session talks to.
package ads.sdk.driver;

import android.webkit.WebView;

import ads.sdk.internal.JsBridge;

public abstract class SessionDriver {
    public WebView webView;

    public void initialize() {
    }

    public WebView getWebView() {
        return webView;
    }

    public void setVolume(float volume) {
        JsBridge.INSTANCE.callMethod(webView, "setDeviceVolume", volume);
    }
}
