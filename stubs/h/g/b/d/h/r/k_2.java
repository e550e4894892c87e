// Stand-in for Play Games' Leaderboards client (short name h.g.b.d.h.r.k_2); needs a connected client.
package h.g.b.d.h.r;

import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import h.g.b.d.d.j.e_2;
import h.g.b.d.d.j.f_2;

public final class k_2 {
    public void submitScore(e_2 client, String leaderboardId, long score) {
        // Only checks the client and sends nothing, whereas the Play Games Leaderboards client
        // passes the score to the games service.
        h.g.b.d.h.f_2.check(client);
    }

    public Intent getAllLeaderboardsIntent(e_2 client) {
        h.g.b.d.h.f_2.check(client);
        return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
    }

    /** The stand-in service holds no scores: the result is an empty table. */
    public f_2<a> loadPlayerCenteredScores(e_2 client, String leaderboardId, int span, int collection, int maxResults) {
        h.g.b.d.h.f_2.check(client);
        DataHolder holder = new DataHolder(new String[0], new Object[0][], 0, null);
        return new f_2<a>(new a() {
            public Status getStatus() {
                return new Status(1, holder.e, null, null);
            }

            public g_2 getScores() {
                return new g_2(holder);
            }

            public void release() {
            }
        });
    }

    /** LoadScoresResult. */
    public interface a extends h.g.b.d.d.j.j_2 {
        g_2 getScores();

        void release();
    }
}
