// Stand-in for libGDX's scene2d.ui.ImageButton (short name h.d.a.r.a.k.f_2).
package h.d.a.r.a.k;

public class f_2 extends a {
    public final e_2 v0;

    public f_2(a style) {
        super(style);
        v0 = new e_2((h.d.a.r.a.l.g_2) null, h.d.a.s.z.fit, 1);
        x0(v0);
        updateImage();
        Y(n(), c());
    }

    void updateImage() {
        a style = (a) p0;
        h.d.a.r.a.l.g_2 drawable = null;
        if (r0) drawable = style.t;
        if (drawable == null && s0.pressed) drawable = style.p;
        if (drawable == null && q0) drawable = style.r;
        if (drawable == null && s0.over) drawable = style.q;
        v0.i0(drawable == null ? style.o : drawable);
    }

    @Override
    public void C(h.d.a.n.r.a batch, float parentAlpha) {
        updateImage();
        super.C(batch, parentAlpha);
    }

    /** Stand-in for ImageButton.ImageButtonStyle. */
    public static class a extends h.d.a.r.a.k.a.c_2 {
        public h.d.a.r.a.l.g_2 o, p, q, r, s, t;

        public a() {
        }

        public a(h.d.a.r.a.k.a.c_2 style) {
            super(style);
        }
    }
}
