// Stand-in for libGDX's AlphaAction (short name h.d.a.r.a.j.b).
package h.d.a.r.a.j;

public class b extends s {
    public float j;
    public float k;
    public h.d.a.n.a l;

    @Override
    public void e() {
        if (l == null) l = b.r_2;
        j = l.d;
    }

    @Override
    public void f(float percent) {
        l.d = percent == 0 ? j : percent == 1 ? k : j + (k - j) * percent;
    }

    @Override
    public void reset() {
        super.reset();
        l = null;
    }
}
