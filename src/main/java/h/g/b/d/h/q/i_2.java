/*
 * Keeps one String and, on accept, casts the object to h.g.b.d.h.s.i.b and calls its a with it.
 */
package h.g.b.d.h.q;

public final class i_2 implements p0.p_2 {
    public final String a;

    public i_2(String value) {
        this.a = value;
    }

    @Override
    public final void accept(Object obj) {
        ((h.g.b.d.h.s.i.b) obj).a(this.a);
    }
}
