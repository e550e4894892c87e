// Stand-in for Play Games' RealTimeMessage: the sender's participant id and the message bytes.
package com.google.android.gms.games.multiplayer.realtime;

public final class RealTimeMessage {
    public final String a;
    public final byte[] b;

    public RealTimeMessage(String senderParticipantId, byte[] messageData) {
        a = senderParticipantId;
        b = messageData;
    }
}
