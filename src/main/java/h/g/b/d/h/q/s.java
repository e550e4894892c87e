/*
 * Keeps one String and, on accept, calls e on the object cast to h.g.b.d.h.s.h.g_2.
 */
package h.g.b.d.h.q;

public final class s implements p0.p_2 {
    public final String a;

    public s(String name) {
        this.a = name;
    }

    @Override
    public final void accept(Object obj) {
        ((h.g.b.d.h.s.h.g_2) obj).e(this.a);
    }
}
