// Stand-in for libGDX's EventListener (short name h.d.a.r.a.d_2).
package h.d.a.r.a;

public interface d_2 {
    boolean a(c_2 event);
}
