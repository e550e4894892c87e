/*
 * Finishes a pending result with a p0.i0 holding c_2.z0(statusCode) and the returned String.
 */
package h.g.b.d.h.q;

import h.g.b.d.d.o.c_2;

public final class q0 extends p0.o_2<Object> {
    public q0(h.g.b.d.d.j.p.e_2 apiClient) {
        super(apiClient);
    }

    @Override
    public final void j0(int statusCode, String value) {
        a.setResult(new p0.i0(c_2.z0(statusCode), value));
    }
}
