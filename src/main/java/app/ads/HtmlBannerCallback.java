package app.ads;

import android.content.Context;

import app.comeback.Source;
import app.core.ActivityUtils;
import app.core.AppBootstrap;
import app.interstitial.InterstitialConfig;

/**
 * The clicked flag makes sure the closer runs at most once, whether the banner is closed or
 * clicked through.
 */
public class HtmlBannerCallback implements AdJavaScriptInterface.Callbacks {
    public final BannerCloser closer;
    public final Context context;
    public boolean clicked;

    public HtmlBannerCallback(BannerCloser closer, Context context) {
        this.closer = closer;
        this.context = context;
    }

    @Override
    public void onClose() {
        if (!clicked) {
            clicked = true;
            closer.close();
        }
    }

    @Override
    public void onCloseBlocked() {
        AppBootstrap.logError("HTML banner tried to call close()");
    }

    @Override
    public void onClickThrough() {
        // A click-through opens a banner-sized interstitial and then closes the banner itself.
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
