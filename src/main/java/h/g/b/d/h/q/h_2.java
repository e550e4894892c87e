/*
 * Keeps one listener and, on accept, casts the object to h.g.b.d.h.s.i.b and calls its b with that
 * listener.
 */
package h.g.b.d.h.q;

public final class h_2 implements p0.p_2 {
    public final h.g.b.d.h.s.i.c_2 a;

    public h_2(h.g.b.d.h.s.i.c_2 listener) {
        this.a = listener;
    }

    @Override
    public final void accept(Object obj) {
        ((h.g.b.d.h.s.i.b) obj).b(this.a);
    }
}
