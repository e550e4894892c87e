/*
 * Keeps one String and, on accept, calls h on the object cast to h.g.b.d.h.s.h.g_2.
 */
package h.g.b.d.h.q;

public final class p_2 implements p0.p_2 {
    public final String a;

    public p_2(String key) {
        this.a = key;
    }

    @Override
    public final void accept(Object obj) {
        ((h.g.b.d.h.s.h.g_2) obj).h(this.a);
    }
}
