// Stand-in for Play Games' RealTimeMultiplayer client; needs a connected client.
package com.google.android.gms.games.multiplayer.realtime;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import h.g.b.d.h.f_2;

public final class RealTimeMultiplayer {
    public Intent getWaitingRoomIntent(GoogleApiClient client, Room room, int minParticipantsToStart) {
        f_2.check(client);
        return new Intent("com.google.android.gms.games.SHOW_REAL_TIME_WAITING_ROOM")
                .putExtra("room_id", room.O0()).putExtra("min_participants_to_start", minParticipantsToStart);
    }

    /**
     * Only the client check runs: no room is made and no listener is called, unlike Play Games.
     */
    public void create(GoogleApiClient client, RoomConfig config) {
        f_2.check(client);
    }

    public void join(GoogleApiClient client, RoomConfig config) {
        f_2.check(client);
    }

    public void leave(GoogleApiClient client, RoomUpdateListener listener, String roomId) {
        f_2.check(client);
    }

    public interface ReliableMessageSentCallback {
        void onRealTimeMessageSent(int statusCode, int tokenId, String recipientParticipantId);
    }
}
