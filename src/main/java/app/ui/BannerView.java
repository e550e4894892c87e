/*
 * Wraps one h_2 built from the given string, sizes itself from the stage in layoutBanner, and
 * queues a four-step P0 sequence through x each time it is attached to a non-null stage. The
 * constructor gives the h_2 a style holding its own drawable, and Z and d0 both call layoutBanner
 * so they place the banner the same way.
 */
package app.ui;

public class BannerView extends h.d.a.r.a.e_2 {
    public final h.d.a.r.a.k.h_2 titleView;
    public final float sizeFactor;

    public BannerView(BaseUi baseUi, String str) {
        h.d.a.r.a.k.h_2.a style = new h.d.a.r.a.k.h_2.a(baseUi.labelStyle);
        h.d.a.r.a.l.g_2 drawable = baseUi.skin.r(baseUi.fallbackStyleName);
        h.d.a.r.a.l.c_2 drawableCopy;
        // The fallback drawable is passed to the constructor of its own runtime type, so the style
        // gets a new instance; only these four types are handled and any other type throws i_2.
        if (drawable instanceof h.d.a.r.a.l.n_2) {
            drawableCopy = new h.d.a.r.a.l.n_2((h.d.a.r.a.l.n_2) drawable);
        } else if (drawable instanceof h.d.a.r.a.l.m_2) {
            drawableCopy = new h.d.a.r.a.l.m_2((h.d.a.r.a.l.m_2) drawable);
        } else if (drawable instanceof h.d.a.r.a.l.j_2) {
            drawableCopy = new h.d.a.r.a.l.j_2((h.d.a.r.a.l.j_2) drawable);
        } else if (drawable instanceof h.d.a.r.a.l.l_2) {
            drawableCopy = new h.d.a.r.a.l.l_2((h.d.a.r.a.l.l_2) drawable);
        } else {
            throw new h.d.a.s.i_2("Unable to copy, unknown drawable type: " + drawable.getClass());
        }
        style.c = drawableCopy;
        this.titleView = new h.d.a.r.a.k.h_2(str, style);
        // Strings shorter than 40 characters give 2.0 and longer ones 5.0; the value feeds the H
        // step of the sequence queued in Z.
        this.sizeFactor = str.length() < 40 ? 2.0f : 5.0f;
        h.d.a.n.a color = this.r_2;
        R(color.a_4, color.b, color.c, 0.0f);
        this.titleView.B = true;
        this.titleView.g();
        this.titleView.j0(1, 1);
        this.titleView.b0(600.0f);
        this.titleView.T(this.titleView.c() + 40.0f);
        f = this.titleView.f = h.d.a.r.a.i_2.disabled;
        f0(this.titleView);
    }

    @Override
    public void Z(h.d.a.r.a.h_2 stage) {
        super.Z(stage);
        if (stage != null) {
            layoutBanner();
            x(h.d.a.e_2.P0(h.d.a.e_2.N(0.5f), h.d.a.e_2.H(this.sizeFactor), h.d.a.e_2.O(0.5f), h.d.a.e_2.y0()));
        }
    }

    @Override
    public void d0() {
        layoutBanner();
    }

    public final void layoutBanner() {
        h.d.a.r.a.h_2 stage = this.a_4;
        // Without a stage there is nothing to size against, so the method does nothing until Z or
        // d0 runs with a stage attached.
        if (stage != null) {
            Q(0.0f, 0.0f, stage.a_4.b, stage.a_4.c);
            // The first coordinate is half the gap between the two k_4 values, e.g. 1000 and 600
            // give 200; the second stays fixed at 270.
            this.titleView.W((this.k_4 - this.titleView.k_4) / 2.0f, 270.0f);
        }
    }
}
