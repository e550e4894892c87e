// Stand-in for libGDX's graphics.OrthographicCamera (short name h.d.a.n.h_2): keeps the projection, draws nothing.
package h.d.a.n;

public class h_2 {
    public final h.d.a.p.k_2 a = new h.d.a.p.k_2();
    public final h.d.a.p.g_2 f = new h.d.a.p.g_2();
    public float j, k;

    public void b() {
        f.setToOrtho(a.a_4 - j / 2, a.a_4 + j / 2, a.b - k / 2, a.b + k / 2, 0, 1);
    }
}
