/*
 * S1 takes no arguments, so the result it sets is always c_2.z0(0), regardless of input.
 */
package h.g.b.d.h.q;

import com.google.android.gms.common.api.Status;

import h.g.b.d.d.o.c_2;

public final class r0 extends p0.o_2<Status> {
    public r0(h.g.b.d.d.j.p.e_2 apiClient) {
        super(apiClient);
    }

    @Override
    public final void S1() {
        a.setResult(c_2.z0(0));
    }
}
