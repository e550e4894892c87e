// Stand-in for libGDX's graphics.g2d.Batch (short name h.d.a.n.r.a).
package h.d.a.n.r;

import h.d.a.n.l_2;

public interface a extends h.d.a.s.f_2 {
    /** begin */
    void j();

    /** end */
    void t();

    /** setColor(r, g, b, a) */
    void w(float r, float g, float b, float a);

    /** setColor(Color) */
    void x(h.d.a.n.a tint);

    /** getColor */
    h.d.a.n.a m();

    /** draw(texture, x, y, width, height, u, v, u2, v2) */
    void p(l_2 texture, float x, float y, float width, float height, float u, float v, float u2, float v2);

    /** draw(region, x, y, width, height) */
    void r(n_2 region, float x, float y, float width, float height);

    /** draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation) */
    void s(n_2 region, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation);
}
