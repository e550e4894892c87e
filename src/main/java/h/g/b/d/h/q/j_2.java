/*
 * Keeps three values and passes them, in constructor order, to the accepted object's a method.
 */
package h.g.b.d.h.q;

public final class j_2 implements p0.p_2 {
    public final int a;
    public final int b;
    public final String c;

    public j_2(int kind, int priority, String tag) {
        this.a = kind;
        this.b = priority;
        this.c = tag;
    }

    @Override
    public final void accept(Object obj) {
        ((h.g.b.d.h.s.h.c_2.a) obj).a(this.a, this.b, this.c);
    }
}
