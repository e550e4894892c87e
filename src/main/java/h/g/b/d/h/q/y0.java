/*
 * Result object that carries one j0 connection hint.
 */
package h.g.b.d.h.q;

public final class y0 extends b {
    public final j0 a;

    public y0(j0 connectionHint) {
        this.a = connectionHint;
    }
}
