/*
 * Finishes a pending result by wrapping the DataHolder passed to Y0 in p0.b.
 */
package h.g.b.d.h.q;

import com.google.android.gms.common.data.DataHolder;

public final class t0 extends p0.o_2<Object> {
    public t0(h.g.b.d.d.j.p.e_2 apiClient) {
        super(apiClient);
    }

    @Override
    public final void Y0(DataHolder dataHolder) {
        a.setResult(new p0.b(dataHolder));
    }
}
