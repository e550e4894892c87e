// Stand-in for Play Games' RoomConfig and its builder (short-named fields as the code sets them).
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import java.util.ArrayList;

public abstract class RoomConfig {
    public static Bundle createAutoMatchCriteria(int minPlayers, int maxPlayers, long exclusiveBitMask) {
        Bundle criteria = new Bundle();
        criteria.putInt("min_automatch_players", minPlayers);
        criteria.putInt("max_automatch_players", maxPlayers);
        criteria.putLong("exclusive_bit_mask", exclusiveBitMask);
        return criteria;
    }

    /**
     * There is no build method here, unlike Play Games' builder, so callers fill these fields
     * directly.
     */
    public static final class Builder {
        public final RoomUpdateListener a;
        public RoomStatusUpdateListener b;
        public RealTimeMessageReceivedListener c;
        public String e;
        public int f = -1;
        public final ArrayList<String> g = new ArrayList<>();
        public Bundle h_4;

        public Builder(RoomUpdateListener listener, Object unused) {
            a = listener;
        }
    }
}
