// Stand-in for libGDX's scene2d.utils.TextureRegionDrawable (short name h.d.a.r.a.l.m_2).
package h.d.a.r.a.l;

public class m_2 extends c_2 {
    public h.d.a.n.r.n_2 h_4;

    public m_2(h.d.a.n.r.n_2 region) {
        h_4 = region;
        // A null region throws here, whereas libGDX's TextureRegionDrawable accepts null and
        // leaves the minimum size as it was.
        f = region.f;
        g = region.g;
    }

    public m_2(m_2 drawable) {
        super(drawable);
        h_4 = drawable.h_4;
    }

    @Override
    public void f(h.d.a.n.r.a batch, float x, float y, float width, float height) {
        batch.r(h_4, x, y, width, height);
    }

    /** A sprite drawable of the region in the given colour. */
    public l_2 tint(h.d.a.n.a tint) {
        h.d.a.n.r.k_2 sprite = h_4 instanceof h.d.a.n.r.m_2.b ? new h.d.a.n.r.m_2.c_2((h.d.a.n.r.m_2.b) h_4) : new h.d.a.n.r.k_2(h_4);
        sprite.r(tint);
        sprite.s(0, 0, a(), b());
        l_2 drawable = new l_2(sprite);
        drawable.b = b;
        drawable.c = c;
        drawable.d = d;
        drawable.e = e;
        return drawable;
    }
}
