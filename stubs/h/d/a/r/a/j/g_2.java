// Stand-in for libGDX's MoveToAction (short name h.d.a.r.a.j.g_2).
package h.d.a.r.a.j;

public class g_2 extends s {
    public float j;
    public float k;
    public float l;
    public float m;
    public int n = 12;

    @Override
    public void e() {
        j = b.i;
        k = b.j;
        if ((n & 16) != 0) j += b.k_4;
        else if ((n & 8) == 0) j += b.k_4 / 2;
        if ((n & 2) != 0) k += b.l;
        else if ((n & 4) == 0) k += b.l / 2;
    }

    @Override
    public void f(float percent) {
        float x, y;
        if (percent == 0) {
            x = j;
            y = k;
        } else if (percent == 1) {
            x = l;
            y = m;
        } else {
            x = j + (l - j) * percent;
            y = k + (m - k) * percent;
        }
        b.X(x, y, n);
    }

    @Override
    public void reset() {
        super.reset();
        n = 12;
    }
}
