// Stand-in for libGDX's graphics.g2d.Sprite (short name h.d.a.n.r.k_2): a region with position, size and colour.
package h.d.a.n.r;

public class k_2 extends n_2 {
    public final h.d.a.n.a h_4 = new h.d.a.n.a(1, 1, 1, 1);
    public float i, j, k, l, m, n, o = 1, p = 1, q;

    public k_2() {}

    public k_2(n_2 region) {
        k(region);
        m = (k = Math.abs(region.f)) / 2f;
        n = (l = Math.abs(region.g)) / 2f;
    }

    /** setColor */
    public void r(h.d.a.n.a tint) {
        h_4.f(tint);
    }

    /** setBounds */
    public void s(float x, float y, float width, float height) {
        i = x;
        j = y;
        k = width;
        l = height;
    }

    /** draw */
    public void h(a batch) {
        // Hands the batch its position, size, origin, scale and rotation, where libGDX's Sprite
        // passes its twenty vertices.
        batch.s(this, i, j, m, n, k, l, o, p, q);
    }
}
