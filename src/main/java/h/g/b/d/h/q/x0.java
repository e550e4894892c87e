/*
 * Finishes a pending result with a p0.k0 pairing the invitation buffer with statusCode, wrapped in
 * a Status whose two trailing arguments are null.
 */
package h.g.b.d.h.q;

import com.google.android.gms.common.api.Status;

public final class x0 extends p0.o_2<Object> {
    public x0(h.g.b.d.d.j.p.e_2 apiClient) {
        super(apiClient);
    }

    @Override
    public final void A(int statusCode, h.g.b.d.h.v.b invitationBuffer) {
        a.setResult(new p0.k0(new Status(1, statusCode, null, null), invitationBuffer));
    }
}
