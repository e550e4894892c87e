/*
 * Supplies a new inner n0 bound to the held p0 client on each zzba call.
 */
package h.g.b.d.h.q;

import com.google.android.gms.internal.games.zzed;
import com.google.android.gms.internal.games.zzef;

public final class o0 extends zzef {
    public final p0 a;

    public o0(p0 gamesClient) {
        this.a = gamesClient;
    }

    @Override
    public final zzed zzba() {
        return this.a.new n0();
    }
}
