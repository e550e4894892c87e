/*
 * Paints background, then overlay if it is non-null, both at width b_3.k_4; w receives 1, 1, 1 and
 * temp before either is drawn.
 */
package app.board.view;

import h.d.a.n.r.a;
import h.d.a.r.a.b;

public class BackgroundDrawable extends b {
    public final h.d.a.r.a.l.g_2 background;
    public final h.d.a.r.a.l.g_2 overlay;

    public BackgroundDrawable(h.d.a.r.a.l.g_2 background, h.d.a.r.a.l.g_2 overlay) {
        this.background = background;
        this.overlay = overlay;
    }

    @Override
    public void C(a seekable, float temp) {
        float minHeight = background.b();
        float height = b_3.l;
        // Height becomes the larger of b_3.l and background.b(); with 100 and 150 it is 150, so
        // the fill starts at y -50 and its top stays at 100.
        if (!(minHeight < height)) height = minHeight;
        ((h.d.a.n.r.l_2) seekable).w(1, 1, 1, temp);
        background.f(seekable, 0, b_3.l - height, b_3.k_4, height);
        if (overlay != null) overlay.f(seekable, 0, 0, b_3.k_4, overlay.a());
    }
}
