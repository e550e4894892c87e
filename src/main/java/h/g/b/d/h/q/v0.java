/*
 * Finishes a pending k_2.a result by wrapping the DataHolder passed to S in p0.m0.
 */
package h.g.b.d.h.q;

import com.google.android.gms.common.data.DataHolder;

import h.g.b.d.h.t.k_2;

public final class v0 extends p0.o_2<k_2.a> {
    public v0(h.g.b.d.d.j.p.e_2 apiClient) {
        super(apiClient);
    }

    @Override
    public final void S(DataHolder dataHolder) {
        a.setResult(new p0.m0(dataHolder));
    }
}
