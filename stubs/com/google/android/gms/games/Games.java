// Stand-in for Play Games' Games entry point under its real name (the short name h.g.b.d.h.f_2 holds
// the same clients).
package com.google.android.gms.games;

public final class Games {
    public static final h.g.b.d.h.f_2.Players Players = h.g.b.d.h.f_2.l;
    public static final com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer RealTimeMultiplayer =
            new com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer();
}
