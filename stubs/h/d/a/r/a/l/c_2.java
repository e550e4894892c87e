// Stand-in for libGDX's scene2d.utils.BaseDrawable (short name h.d.a.r.a.l.c_2).
package h.d.a.r.a.l;

public class c_2 implements g_2 {
    public String a;
    public float b, c, d, e, f, g;

    public c_2() {
    }

    /**
     * This copy leaves a null, while libGDX's BaseDrawable also copies the name when the source is
     * a BaseDrawable.
     */
    public c_2(g_2 drawable) {
        b = drawable.h();
        c = drawable.d();
        d = drawable.g();
        e = drawable.e();
        f = drawable.a();
        g = drawable.b();
    }

    public float a() {
        return f;
    }

    public float b() {
        return g;
    }

    public float d() {
        return c;
    }

    public float e() {
        return e;
    }

    public void f(h.d.a.n.r.a batch, float x, float y, float width, float height) {
    }

    public float g() {
        return d;
    }

    public float h() {
        return b;
    }
}
