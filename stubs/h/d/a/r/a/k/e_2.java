// Stand-in for libGDX's scene2d.ui.Image (short name h.d.a.r.a.k.e_2).
package h.d.a.r.a.k;

public class e_2 extends a0 {
    public h.d.a.s.z u;
    public int v;
    public float w, x, y, z_2;
    public h.d.a.r.a.l.g_2 A;

    public e_2(h.d.a.r.a.l.g_2 drawable) {
        this(drawable, h.d.a.s.z.stretch, 1);
    }

    public e_2(h.d.a.n.r.n_2 region) {
        this(new h.d.a.r.a.l.m_2(region));
    }

    public e_2(h.d.a.r.a.l.g_2 drawable, h.d.a.s.z scaling, int align) {
        i0(drawable);
        u = scaling;
        v = align;
        Y(n(), c());
    }

    /** layout: places the drawable by the scaling and alignment */
    public void g0() {
        if (A == null) return;
        h.d.a.p.k_2 size = u.b(A.a(), A.b(), k_4, l);
        y = size.a_4;
        z_2 = size.b;
        // Offsets keep their fractions here, while libGDX's Image casts them to int.
        w = (v & 8) != 0 ? 0 : (v & 16) != 0 ? k_4 - y : k_4 / 2 - y / 2;
        x = (v & 2) != 0 ? l - z_2 : (v & 4) != 0 ? 0 : l / 2 - z_2 / 2;
    }

    @Override
    public void layout() {
        g0();
    }

    /** setDrawable */
    public void i0(h.d.a.r.a.l.g_2 drawable) {
        if (A == drawable) return;
        if (drawable != null && A != null && n() == drawable.a() && c() == drawable.b()) {
            A = drawable;
            invalidate();
            return;
        }
        A = drawable;
        g();
    }

    /** setScaling */
    public void j0(h.d.a.s.z scaling) {
        u = scaling;
        invalidate();
    }

    @Override
    public float n() {
        return A == null ? 0 : A.a();
    }

    @Override
    public float c() {
        return A == null ? 0 : A.b();
    }

    @Override
    public void C(h.d.a.n.r.a batch, float parentAlpha) {
        validate();
        if (A == null) return;
        batch.w(r_2.a_4, r_2.b, r_2.c, r_2.d * parentAlpha);
        // Rotation is never applied here, while libGDX's Image draws a TransformDrawable through
        // its rotation and origin when it is scaled or rotated.
        A.f(batch, i + w, j + x, y * o, z_2 * p);
    }
}
