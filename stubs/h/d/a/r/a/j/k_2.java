// Stand-in for libGDX's RepeatAction (short name h.d.a.r.a.j.k_2); a count of -1 repeats forever.
package h.d.a.r.a.j;

public class k_2 extends d_2 {
    public int e;
    public int f;
    public boolean g;

    @Override
    public boolean delegate(float delta) {
        if (f == e) return true;
        if (d.a(delta)) {
            if (g) return true;
            if (e > 0) f++;
            if (f == e) return true;
            if (d != null) d.b();
        }
        return false;
    }

    @Override
    public void b() {
        super.b();
        f = 0;
        g = false;
    }
}
