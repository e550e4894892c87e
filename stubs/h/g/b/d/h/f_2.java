// Stand-in for Play Games' Games entry point (short name h.g.b.d.h.f_2): the API, its scope and options,
// and the Achievements, Events, Leaderboards, Players, Snapshots and Stats clients. The games service is
// not served: every call needs a connected client, which the stand-in client never becomes by itself.
package h.g.b.d.h;

import android.content.Intent;

import com.google.android.gms.common.api.Scope;

import h.g.b.d.d.j.e_2;

import java.util.Collections;

public final class f_2 {
    public static final Scope d = new Scope("https://www.googleapis.com/auth/games");
    public static final h.g.b.d.d.j.a<a> f = new h.g.b.d.d.j.a<>("Games.API", new h.g.b.d.d.j.a.b<a>(Collections.singletonList(d)));
    public static final Achievements h_4 = new Achievements();
    public static final Events i = new Events();
    public static final h.g.b.d.h.r.k_2 j = new h.g.b.d.h.r.k_2();
    public static final Players l = new Players();
    public static final h.g.b.d.h.t.k_2 m = new h.g.b.d.h.t.k_2();
    public static final h.g.b.d.h.u.c_2 n = new h.g.b.d.h.u.c_2();

    /** Throws as the service does when called before the client is connected. */
    public static void check(com.google.android.gms.common.api.GoogleApiClient client) {
        if (!((e_2) client).l()) throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    /** GamesOptions. */
    public static final class a {
    }

    public static final class Achievements {
        public void unlock(e_2 client, String id) {
            // Nothing is recorded after the check, while the real call sends the unlock to the
            // games service.
            check(client);
        }

        public Intent getAchievementsIntent(e_2 client) {
            check(client);
            return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
        }
    }

    public static final class Events {
        public void increment(e_2 client, String eventId, int amount) {
            check(client);
        }
    }

    public static final class Players {
        /** The stand-in service knows no player, so there is no current one. */
        public g_2 getCurrentPlayer(e_2 client) {
            check(client);
            return null;
        }

        public String getCurrentPlayerId(com.google.android.gms.common.api.GoogleApiClient client) {
            check(client);
            // This is null even for a connected client, while the real call returns the signed-in
            // player's ID.
            return null;
        }
    }
}
