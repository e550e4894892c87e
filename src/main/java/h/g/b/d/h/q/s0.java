/*
 * Finishes a pending h.g.b.d.h.u.c_2.a result by wrapping the DataHolder passed to Z in p0.g_2.
 */
package h.g.b.d.h.q;

import com.google.android.gms.common.data.DataHolder;

public final class s0 extends p0.o_2<h.g.b.d.h.u.c_2.a> {
    public s0(h.g.b.d.d.j.p.e_2 apiClient) {
        super(apiClient);
    }

    @Override
    public final void Z(DataHolder dataHolder) {
        a.setResult(new p0.g_2(dataHolder));
    }
}
