// Stand-in for libGDX's TemporalAction (short name h.d.a.r.a.j.s): timing and interpolation.
package h.d.a.r.a.j;

public abstract class s extends h.d.a.r.a.a {
    public float d;
    public float e;
    public h.d.a.p.d_2 f;
    public boolean g;
    public boolean h_3;
    public boolean i;

    public s() {
    }

    public s(float duration) {
        d = duration;
    }

    public s(float duration, h.d.a.p.d_2 interpolation) {
        d = duration;
        f = interpolation;
    }

    @Override
    public boolean a(float delta) {
        if (i) return true;
        h.d.a.s.v pool = c;
        c = null;
        try {
            if (!h_3) {
                e();
                h_3 = true;
            }
            e += delta;
            i = e >= d;
            float percent = i ? 1 : e / d;
            if (f != null) percent = f.a(percent);
            f(g ? 1 - percent : percent);
            if (i) g();
            return i;
        } finally {
            c = pool;
        }
    }

    /** Called the first time the action acts. */
    public void e() {
    }

    /** Applies the action at the given percent (0 to 1, interpolated). */
    public abstract void f(float percent);

    /** Called when the action is complete. */
    public void g() {
    }

    @Override
    public void b() {
        e = 0;
        h_3 = false;
        i = false;
    }

    @Override
    public void reset() {
        super.reset();
        g = false;
        f = null;
    }
}
