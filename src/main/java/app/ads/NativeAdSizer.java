/*
 * Turns an ad into a Placement for a given slot size. The inherited pickLayout chooses a mode. The
 * ad's texts, its icon and a click listener that opens the store page go into a BannerRequest with
 * the chosen palette. Either the given renderer or BannerFactory's fallback then draws the view.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import app.core.PackageHelper;
import app.interstitial.BannerAd;

/**
 * An app ad drawn by one of BannerFactory's renderers in a wide slot, by its product card in a
 * narrow one; a click opens the app's store page.
 */
public class NativeAdSizer extends AdSizer {
    public final Context context;
    public final int palette;
    public final BannerFactory.BannerRenderer renderer;
    public final AdRequest ad;

    public NativeAdSizer(Context context, int rendererIndex, int palette, BannerFactory.BannerRenderer renderer,
                         BannerAd config, AdRequest ad, boolean preview) {
        this.context = context;
        this.palette = palette;
        this.renderer = renderer;
        this.ad = ad;
    }

    @Override
    public Placement createPlacement(int width, int height) {
        LayoutMode mode = pickLayout(width, height);
        // A size that no mode fits yields null instead of a placement, so callers must handle
        // null.
        if (mode == LayoutMode.INVALID) {
            return null;
        }
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads ad.packageName and ad.tag when it is clicked, not when it is
                // created.
                PackageHelper.openMarketPage(context, ad.packageName, ad.tag);
            }
        };
        BannerFactory.BannerRequest request = new BannerFactory.BannerRequest(
                new BannerFactory.AdContent(ad.title, ad.body, ad.iconUrl, click), ad.group,
                BannerFactory.PALETTES[palette], width, height);
        // Only DEFAULT uses the renderer passed in; every other valid mode uses FALLBACK_RENDERER.
        BannerFactory.BannerRenderer layout = mode == LayoutMode.DEFAULT ? renderer : BannerFactory.FALLBACK_RENDERER;
        return new Placement(layout.render(context, request), ad.tag);
    }
}
