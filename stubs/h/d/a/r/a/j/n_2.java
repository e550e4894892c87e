// Stand-in for libGDX's RunnableAction (short name h.d.a.r.a.j.n_2).
package h.d.a.r.a.j;

public class n_2 extends h.d.a.r.a.a {
    public Runnable d;
    public boolean f;

    @Override
    public boolean a(float delta) {
        if (!f) {
            f = true;
            h.d.a.s.v pool = c;
            c = null;
            try {
                e();
            } finally {
                c = pool;
            }
        }
        return true;
    }

    /** Runs the runnable. */
    public void e() {
        d.run();
    }

    @Override
    public void b() {
        f = false;
    }

    @Override
    public void reset() {
        super.reset();
        d = null;
    }
}
