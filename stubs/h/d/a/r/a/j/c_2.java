// Stand-in for libGDX's DelayAction (short name h.d.a.r.a.j.c_2).
package h.d.a.r.a.j;

public class c_2 extends d_2 {
    public float e;
    public float f;

    @Override
    public boolean delegate(float delta) {
        if (f < e) {
            f += delta;
            if (f < e) return false;
            delta = f - e;
        }
        if (d == null) return true;
        return d.a(delta);
    }

    @Override
    public void b() {
        super.b();
        f = 0;
    }
}
