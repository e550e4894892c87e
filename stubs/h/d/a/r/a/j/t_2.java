// Stand-in for libGDX's VisibleAction (short name h.d.a.r.a.j.t_2).
package h.d.a.r.a.j;

public class t_2 extends h.d.a.r.a.a {
    public boolean d;

    @Override
    public boolean a(float delta) {
        b.a0(d);
        return true;
    }
}
