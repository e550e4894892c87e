// Stand-in for libGDX's ScaleToAction (short name h.d.a.r.a.j.p_2).
package h.d.a.r.a.j;

public class p_2 extends s {
    public float j;
    public float k;
    public float l;
    public float m;

    @Override
    public void e() {
        j = b.o;
        k = b.p;
    }

    @Override
    public void f(float percent) {
        if (percent == 0) {
            b.o = j;
            b.p = k;
        } else if (percent == 1) {
            b.o = l;
            b.p = m;
        } else {
            b.o = j + (l - j) * percent;
            b.p = k + (m - k) * percent;
        }
    }
}
