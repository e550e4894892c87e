/*
 * Builds a placement for a given slot size: the size picks a layout mode, the mode and the
 * banner's preferred index pick a text template, and localized default strings with the slot's
 * palette fill it. A size the mode check rejects gives no placement.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import app.comeback.Source;
import app.interstitial.BannerAd;
import app.interstitial.InterstitialConfig;

/**
 * The banner shown without a fetched ad: the SDK's own text banner in the banner's design and
 * colours (the tall text card in a narrow slot); a click opens the SDK's banner interstitial.
 */
public class DefaultBannerRenderer extends AdSizer {
    public final Context context;
    public final BannerAd config;

    public DefaultBannerRenderer(Context context, BannerAd config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public Placement createPlacement(int width, int height) {
        LayoutMode mode = pickLayout(width, height);
        if (mode == LayoutMode.INVALID) {
            return null;
        }
        int index = config.preferredRenderer;
        // An index outside the template table, such as -1, falls back to a random template.
        if (index < 0 || index >= BannerFactory.TEMPLATES.length) {
            index = BannerFactory.randomTemplateIndex(false);
        }
        // Only the default mode uses the chosen template; other modes use DEFAULT_TEMPLATE, yet
        // the placement name below still carries the index.
        BannerFactory.ItemRenderer renderer = mode == LayoutMode.DEFAULT ? BannerFactory.TEMPLATES[index] : BannerFactory.DEFAULT_TEMPLATE;
        String language = context.getResources().getConfiguration().locale.getLanguage();
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialConfig options = new InterstitialConfig();
                options.type = InterstitialConfig.Type.BANNER;
                options.theme = InterstitialConfig.Theme.BANNER;
                // When getActivity gives null, AdConfig.show starts nothing.
                AdConfig.show(app.core.ActivityUtils.getActivity(context), new AdConfig.Request(new InterstitialRequest(options), Source.BANNER));
            }
        };
        // config.slot indexes PALETTES directly, so it must lie within that table.
        BannerFactory.TextRequest request = new BannerFactory.TextRequest(LocalizedStrings.get("banner_default_title", language),
                LocalizedStrings.get("banner_default_button", language), BannerFactory.PALETTES[config.slot], width, height, click);
        return new Placement(renderer.render(context, request), "default" + index);
    }
}
