// Stand-in for the open-measurement SDK's JavaScript bridge (ads.sdk.internal): calls a method of the page's script.
package ads.sdk.internal;

import android.webkit.WebView;

import org.json.JSONObject;

public final class JsBridge {
    public static final JsBridge INSTANCE = new JsBridge();

    /** Runs omidBridge.<method>(args…) in the web view; strings are quoted as JSON. */
    public void callMethod(WebView webView, String method, Object... args) {
        if (webView == null) return;
        StringBuilder js = new StringBuilder("javascript: if(window.omidBridge!==undefined){omidBridge.").append(method).append("(");
        for (int i = 0; i < args.length; i++) {
            if (i > 0) js.append(",");
            js.append(args[i] instanceof String ? JSONObject.quote((String) args[i]) : String.valueOf(args[i]));
        }
        js.append(")}");
        webView.loadUrl(js.toString());
    }
}
