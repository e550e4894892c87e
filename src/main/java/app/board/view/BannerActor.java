/*
 * Wraps a HudPanel: the constructor passes M0 the drawable named by drawableRes and adds the panel
 * through x0, then each d0 pass calls u0 and gives the panel a padding derived from l.
 */
package app.board.view;

import app.ui.BaseUi;

public class BannerActor extends h.d.a.r.a.k.t {
    public final BaseUi assets;
    public final HudPanel panel;
    public final h.d.a.n.a background;

    public BannerActor(BaseUi assets, h.d.a.n.a background, String drawableRes) {
        this.assets = assets;
        this.background = background;
        M0(assets.getDrawable(drawableRes));

        panel = new HudPanel(assets.labelStyle);
        h.d.a.r.a.k.b cell = x0(panel);
        cell.r = h.d.a.r.a.k.b.N;
        cell.a(16);
    }

    @Override
    public void d0() {
        u0();
        // The padding keeps a 1:80 ratio to l, so l = 800 gives 10.
        float padding = l / 80F;
        panel.k0(padding);
    }
}
