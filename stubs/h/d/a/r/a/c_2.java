// Stand-in for libGDX's Event (short name h.d.a.r.a.c_2).
package h.d.a.r.a;

/**
 * Unlike libGDX's Event, there are no handle, stop or cancel methods, only bare flags.
 */
public class c_2 implements h.d.a.s.v.a {
    public h_2 a_4;
    public b b;
    public b c;
    public boolean d;
    public boolean e = true;
    public boolean f;
    public boolean g;

    @Override
    public void reset() {
        a_4 = null;
        b = null;
        c = null;
        d = false;
        e = true;
        f = false;
        g = false;
    }
}
