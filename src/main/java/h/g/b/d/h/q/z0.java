/*
 * Finishes a pending result with a p0.h0 holding the flag and statusCode, wrapped in a Status
 * whose two trailing arguments are null.
 */
package h.g.b.d.h.q;

import com.google.android.gms.common.api.Status;

public final class z0 extends p0.o_2<Object> {
    public z0(h.g.b.d.d.j.p.e_2 apiClient) {
        super(apiClient);
    }

    @Override
    public final void zza(int statusCode, boolean flag) {
        a.setResult(new p0.h0(new Status(1, statusCode, null, null), flag));
    }
}
