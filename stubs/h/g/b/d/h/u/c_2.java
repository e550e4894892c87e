// Stand-in for Play Games' Stats client (short name h.g.b.d.h.u.c_2); needs a connected client.
package h.g.b.d.h.u;

import com.google.android.gms.common.api.Status;

import h.g.b.d.d.j.e_2;
import h.g.b.d.d.j.f_2;

public final class c_2 {
    /** The stand-in service holds no statistics for the player. */
    public f_2<c_2.a> loadPlayerStats(e_2 client, boolean forceReload) {
        h.g.b.d.h.f_2.check(client);
        return new f_2<c_2.a>(new c_2.a() {
            public Status getStatus() {
                return new Status(1, 0, null, null);
            }

            public h.g.b.d.h.u.a getPlayerStats() {
                return null;
            }
        });
    }

    /** LoadPlayerStatsResult. */
    public interface a extends h.g.b.d.d.j.j_2 {
        h.g.b.d.h.u.a getPlayerStats();
    }
}
