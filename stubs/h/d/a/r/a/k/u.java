// Stand-in for libGDX's scene2d.ui.TextButton (short name h.d.a.r.a.k.u).
package h.d.a.r.a.k;

public class u extends a {
    public final h_2 v0;

    public u(String text, a style) {
        super(style);
        h_2.a labelStyle = new h_2.a(style.o, style.p);
        v0 = new h_2(text, labelStyle);
        v0.j0(1, 1);
        b<h_2> cell = x0(v0);
        // Fill without expand keeps the label at its pref size, centered, in a larger button,
        // while libGDX's TextButton adds it with expand and fill.
        cell.o = cell.p = b.L;
        Y(n(), c());
    }

    @Override
    public void C(h.d.a.n.r.a batch, float parentAlpha) {
        a style = (a) p0;
        h.d.a.n.a color = r0 && style.u != null ? style.u : style.p;
        if (color != null) v0.u.b = color;
        super.C(batch, parentAlpha);
    }

    /** Stand-in for TextButton.TextButtonStyle. */
    public static class a extends h.d.a.r.a.k.a.c_2 {
        public h.d.a.n.r.b o;
        public h.d.a.n.a p, q, r, s, t, u;

        public a() {
        }

        public a(h.d.a.n.r.b font, h.d.a.n.a fontColor) {
            o = font;
            p = fontColor;
        }
    }
}
