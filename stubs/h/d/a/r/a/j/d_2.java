// Stand-in for libGDX's DelegateAction (short name h.d.a.r.a.j.d_2).
package h.d.a.r.a.j;

public abstract class d_2 extends h.d.a.r.a.a {
    public h.d.a.r.a.a d;

    public abstract boolean delegate(float delta);

    @Override
    public final boolean a(float delta) {
        h.d.a.s.v pool = c;
        c = null;
        try {
            return delegate(delta);
        } finally {
            c = pool;
        }
    }

    @Override
    public void b() {
        if (d != null) d.b();
    }

    @Override
    public void reset() {
        super.reset();
        d = null;
    }

    @Override
    public void c(h.d.a.r.a.b actor) {
        if (d != null) d.c(actor);
        super.c(actor);
    }
}
