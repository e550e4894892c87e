/*
 * Keeps an int and a String and, on accept, passes both, in that order, to c on the object cast to
 * h.g.b.d.h.s.h.i_2.
 */
package h.g.b.d.h.q;

public final class u implements p0.p_2 {
    public final int a;
    public final String b;

    public u(int level, String label) {
        this.a = level;
        this.b = label;
    }

    @Override
    public final void accept(Object obj) {
        ((h.g.b.d.h.s.h.i_2) obj).c(this.a, this.b);
    }
}
