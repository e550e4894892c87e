// Stand-in for libGDX's scene2d.utils.Drawable (short name h.d.a.r.a.l.g_2).
package h.d.a.r.a.l;

public interface g_2 {
    /** minWidth */
    float a();

    /** minHeight */
    float b();

    /** rightWidth */
    float d();

    /** bottomHeight */
    float e();

    void f(h.d.a.n.r.a batch, float x, float y, float width, float height);

    /** topHeight */
    float g();

    /** leftWidth */
    float h();
}
