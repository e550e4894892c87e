// Stand-in for libGDX's Action (short name h.d.a.r.a.a).
package h.d.a.r.a;

public abstract class a implements h.d.a.s.v.a {
    public b a_4;
    public b b;
    public h.d.a.s.v c;

    /** Acts; true when the action is done. */
    public abstract boolean a(float delta);

    /** Restarts the action from its beginning. */
    public void b() {
    }

    public void c(b actor) {
        this.a_4 = actor;
        if (b == null) b = actor;
        if (actor == null && c != null) {
            h.d.a.s.v pool = c;
            c = null;
            pool.a(this);
        }
    }

    @Override
    public void reset() {
        a_4 = null;
        b = null;
        c = null;
        b();
    }
}
