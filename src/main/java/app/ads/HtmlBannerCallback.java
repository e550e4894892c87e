/*
 * Handles events from an HTML banner's script bridge. The first click or show request closes the
 * banner. A show request also opens a banner-themed interstitial through AdConfig before closing.
 * A close request from the banner is only logged as an error.
 */
package app.ads;

import android.content.Context;

import app.comeback.Source;
import app.core.ActivityUtils;
import app.core.AppBootstrap;
import app.interstitial.BannerAd;
import app.interstitial.InterstitialConfig;

public class HtmlBannerCallback implements OfferWallBridge.OfferWallListener {
    public final BannerAd closer;
    public final Context context;
    /**
     * Set by the first click or show, so closer.close() runs at most once per instance even when
     * both events arrive.
     */
    public boolean clicked;

    public HtmlBannerCallback(BannerAd closer, Context context) {
        this.closer = closer;
        this.context = context;
    }

    @Override
    public void onClick() {
        if (!clicked) {
            clicked = true;
            closer.close();
        }
    }

    @Override
    public void onClose() {
        AppBootstrap.logError("HTML banner tried to call close()");
    }

    @Override
    public void onShow() {
        InterstitialConfig intent = new InterstitialConfig();
        intent.type = InterstitialConfig.Type.BANNER;
        intent.theme = InterstitialConfig.Theme.BANNER;

        AdConfig.Request request = new AdConfig.Request(new InterstitialRequest(intent), Source.BANNER);
        AdConfig.show(ActivityUtils.findActivity(context), request);

        if (!clicked) {
            clicked = true;
            closer.close();
        }
    }
}
