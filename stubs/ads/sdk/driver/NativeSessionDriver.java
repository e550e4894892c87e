// Stand-in for the open-measurement SDK's driver for native ads (ads.sdk.driver): a hidden web view that loads the verification scripts.
package ads.sdk.driver;

import android.webkit.WebView;

import java.util.List;

import ads.sdk.internal.ApplicationContextProvider;
import ads.sdk.model.VerificationScript;

public final class NativeSessionDriver extends SessionDriver {
    public final List<VerificationScript> scripts;
    public final String contentUrl;

    public NativeSessionDriver(List<VerificationScript> scripts, String contentUrl) {
        this.scripts = scripts;
        this.contentUrl = contentUrl;
    }

    @Override
    public void initialize() {
        webView = new WebView(ApplicationContextProvider.INSTANCE.context);
        webView.getSettings().setJavaScriptEnabled(true);
        StringBuilder html = new StringBuilder("<html><head>");
        for (VerificationScript script : scripts) {
            html.append("<script src=\"").append(script.resourceUrl).append("\"></script>");
        }
        webView.loadDataWithBaseURL(contentUrl, html.append("</head></html>").toString(), "text/html", "UTF-8", null);
    }
}
