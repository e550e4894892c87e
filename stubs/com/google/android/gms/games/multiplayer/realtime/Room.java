// Stand-in for Play Games' Room.
package com.google.android.gms.games.multiplayer.realtime;

import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;

public interface Room {
    /** getRoomId */
    String O0();

    /** getParticipants */
    ArrayList<Participant> Q0();

    /** getParticipantIds */
    ArrayList<String> m1();

    /** getParticipantId(playerId) */
    String I0(String playerId);
}
