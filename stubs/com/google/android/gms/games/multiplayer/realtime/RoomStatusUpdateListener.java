// Stand-in for Play Games' RoomStatusUpdateListener.
package com.google.android.gms.games.multiplayer.realtime;

import java.util.List;

public interface RoomStatusUpdateListener {
    void e(String participantId);

    void h(String participantId);

    void j(Room room);

    void l(Room room);

    void o(Room room);

    void g(Room room);

    void a(Room room, List<String> participantIds);

    void f(Room room, List<String> participantIds);

    void k(Room room, List<String> participantIds);

    void m(Room room, List<String> participantIds);

    void p(Room room, List<String> participantIds);

    void q(Room room, List<String> participantIds);
}
