// Stand-in for libGDX's SizeToAction (short name h.d.a.r.a.j.r).
package h.d.a.r.a.j;

public class r extends s {
    public float j;
    public float k;
    public float l;
    public float m;

    @Override
    public void e() {
        j = b.k_4;
        k = b.l;
    }

    @Override
    public void f(float percent) {
        if (percent == 0) b.Y(j, k);
        else if (percent == 1) b.Y(l, m);
        else b.Y(j + (l - j) * percent, k + (m - k) * percent);
    }
}
