// Stand-in for libGDX's scene2d.utils.ChangeListener (short name h.d.a.r.a.l.d_2).
package h.d.a.r.a.l;

public abstract class d_2 implements h.d.a.r.a.d_2 {
    @Override
    public boolean a(h.d.a.r.a.c_2 event) {
        if (!(event instanceof a)) return false;
        b((a) event, event.b);
        return false;
    }

    public abstract void b(a event, h.d.a.r.a.b actor);

    /** Stand-in for ChangeListener.ChangeEvent. */
    public static class a extends h.d.a.r.a.c_2 {
    }
}
