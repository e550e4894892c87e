// Stand-in for libGDX's RotateToAction (short name h.d.a.r.a.j.m_2).
package h.d.a.r.a.j;

public class m_2 extends s {
    public float j;
    public float k;

    @Override
    public void e() {
        j = b.q;
    }

    @Override
    public void f(float percent) {
        b.q = percent == 0 ? j : percent == 1 ? k : j + (k - j) * percent;
    }
}
