/*
 * Finishes a pending result with a p0.l0 built from the code and String passed to zzd.
 */
package h.g.b.d.h.q;

public final class u0 extends p0.o_2<Object> {
    public u0(h.g.b.d.d.j.p.e_2 apiClient) {
        super(apiClient);
    }

    @Override
    public final void zzd(int code, String value) {
        a.setResult(new p0.l0(code, value));
    }
}
