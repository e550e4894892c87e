// Stand-in for libGDX's RemoveActorAction (short name h.d.a.r.a.j.j_2).
package h.d.a.r.a.j;

public class j_2 extends h.d.a.r.a.a {
    public boolean d;

    @Override
    public boolean a(float delta) {
        if (!d) {
            d = true;
            b.N();
        }
        return true;
    }

    @Override
    public void b() {
        d = false;
    }
}
