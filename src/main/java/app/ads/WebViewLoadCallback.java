/*
 * Turns an AdCache.AdResponse into an AdSizer and always passes the result to the delegate,
 * possibly null. A response with a prefix is shown as HTML in a WebView with an OfferWallBridge
 * exposed as "appbrain". Otherwise one eligible ad is wrapped in an AdRequest and drawn by a
 * native banner renderer.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import app.core.ActivityUtils;
import app.core.WebViewUtils;
import app.core.ResultCallback;
import app.interstitial.AdId;
import app.interstitial.BannerAd;

import java.util.Arrays;

/** Converts an {@link AdCache.AdResponse} into an {@link AdSizer} usable by our Views. */
public class WebViewLoadCallback implements ResultCallback {

  public final ResultCallback delegate;
  public final Context context;
  public final BannerAd config;

  public WebViewLoadCallback(ResultCallback delegate, Context context, BannerAd config) {
    this.delegate = delegate;
    this.context = context;
    this.config = config;
  }

  @Override
  public void accept(Object arg) {
    ResultCallback callback = delegate;
    Context cont = context;
    BannerAd cfg = config;
    AdCache.AdResponse adResponse = (AdCache.AdResponse) arg;
    AdSizer adSizer = null;
    if (adResponse != null) {
      if (adResponse.response.hasPrefix()) {
        // If no WebView can be created, adSizer stays null and the delegate receives null.
        WebView webView = WebViewUtils.createWebView(cont);
        if (webView != null) {
          WebViewUtils.configure(webView);
          webView.loadData(adResponse.response.prefix, "text/html", "UTF-8");

          Activity activity = ActivityUtils.getActivity(cont);
          // timingEnabled is false, so the impression is sent as soon as the page has taken its
          // offers.
          webView.addJavascriptInterface(new OfferWallBridge(activity, false,
              new HtmlBannerCallback(cfg, cont), cfg.adId), "appbrain");
          ThrottledLogger.ParamBuilder pb = new ThrottledLogger.ParamBuilder();

          AdId adId = cfg.adId;
          if (adId != null) {
            pb.appendId(adId.id);
            pb.appendTag(AdConfig.toTag(cfg.extras));
          }

          // The base URL is the response title, then the id and tag parameters when an AdId
          // exists, then "&html=1".
          String baseUrl = adResponse.response.title + pb.toString();
          baseUrl += "&html=1";
          adSizer = new HtmlAdSizer(webView, baseUrl);
        }
      } else {
        // A negative id means no eligible ad, which leaves adSizer null.
        int adId = adResponse.pickEligibleId();
        AdRequest adRequest = adId < 0 ? null : new AdRequest(adResponse.response, adId);
        if (adRequest != null) {
          int renderer = cfg.preferredRenderer;
          boolean grouped = !TextUtils.isEmpty(adRequest.group);
          // Only indexes 0 to 3 are accepted, so 5 or -1 picks a random template. Ungrouped ads
          // also may not use an index in EXCLUDED_INDEXES, and binarySearch needs that array
          // sorted.
          if (renderer < 0 || renderer >= 4 || (!grouped
              && Arrays.binarySearch(BannerFactory.EXCLUDED_INDEXES, renderer) >= 0)) {
            renderer = BannerFactory.randomTemplateIndex(grouped);
          }
          
          BannerFactory.BannerRenderer bannerRenderer = BannerFactory.createRenderer(renderer);

          // Full-width renderers get cfg.slot; all others get 0.
          adSizer = new NativeAdSizer(cont, renderer,
              bannerRenderer.fullWidth ? cfg.slot : 0, bannerRenderer, cfg, adRequest, false);
        }
      }
    }
    callback.accept(adSizer);
  }
}
