// Stand-in for libGDX's SequenceAction (short name h.d.a.r.a.j.q).
package h.d.a.r.a.j;

public class q extends h_2 {
    public int f;

    @Override
    public boolean a(float delta) {
        if (f >= d.b) return true;
        h.d.a.s.v pool = c;
        c = null;
        try {
            if (d.get(f).a(delta)) {
                if (a_4 == null) return true;
                f++;
                if (f >= d.b) return true;
            }
            return false;
        } finally {
            c = pool;
        }
    }

    @Override
    public void b() {
        super.b();
        f = 0;
    }
}
