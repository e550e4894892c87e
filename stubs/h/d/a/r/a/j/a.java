// Stand-in for libGDX's AfterAction (short name h.d.a.r.a.j.a): runs its action once the actor's earlier actions are done.
package h.d.a.r.a.j;

public class a extends d_2 {
    public final java.util.ArrayList<h.d.a.r.a.a> e = new java.util.ArrayList<h.d.a.r.a.a>();

    @Override
    public void c(h.d.a.r.a.b actor) {
        if (actor != null) for (int n = 0; n < actor.e.b; n++) e.add(actor.e.get(n));
        super.c(actor);
    }

    @Override
    public void b() {
        super.b();
        e.clear();
    }

    @Override
    public boolean delegate(float delta) {
        h.d.a.s.a<h.d.a.r.a.a> current = b.e;
        if (current.b == 1) e.clear();
        for (int n = e.size() - 1; n >= 0; n--) {
            boolean running = false;
            for (int m = 0; m < current.b; m++) if (current.get(m) == e.get(n)) running = true;
            if (!running) e.remove(n);
        }
        if (e.size() > 0) return false;
        return d.a(delta);
    }
}
