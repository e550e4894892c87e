/*
 * Finishes a pending result: the DataHolder passed to B is wrapped in p0.y0 and given to
 * a.setResult.
 */
package h.g.b.d.h.q;

import com.google.android.gms.common.data.DataHolder;

public final class h1 extends p0.o_2<Object> {
    public h1(h.g.b.d.d.j.p.e_2 apiClient) {
        super(apiClient);
    }

    @Override
    public final void B(DataHolder dataHolder) {
        a.setResult(new p0.y0(dataHolder));
    }
}
