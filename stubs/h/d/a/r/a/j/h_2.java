// Stand-in for libGDX's ParallelAction (short name h.d.a.r.a.j.h_2).
package h.d.a.r.a.j;

public class h_2 extends h.d.a.r.a.a {
    public final h.d.a.s.a<h.d.a.r.a.a> d = new h.d.a.s.a<h.d.a.r.a.a>(true, 4);
    public boolean e;

    @Override
    public boolean a(float delta) {
        if (e) return true;
        e = true;
        h.d.a.s.v pool = c;
        c = null;
        try {
            // The size is read on every pass, so actions added during the loop act in this frame,
            // where libGDX's ParallelAction caches the size before looping.
            for (int n = 0; n < d.b && a_4 != null; n++) {
                h.d.a.r.a.a action = d.get(n);
                if (action.a_4 != null && !action.a(delta)) e = false;
                if (a_4 == null) return true;
            }
            return e;
        } finally {
            c = pool;
        }
    }

    @Override
    public void b() {
        e = false;
        for (int n = 0; n < d.b; n++) d.get(n).b();
    }

    @Override
    public void reset() {
        super.reset();
        d.clear();
    }

    public void e(h.d.a.r.a.a action) {
        d.a(action);
        if (a_4 != null) action.c(a_4);
    }

    @Override
    public void c(h.d.a.r.a.b actor) {
        for (int n = 0; n < d.b; n++) d.get(n).c(actor);
        super.c(actor);
    }
}
