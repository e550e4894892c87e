// Stand-in for Play Games' RoomUpdateListener.
package com.google.android.gms.games.multiplayer.realtime;

public interface RoomUpdateListener {
    void b(int statusCode, Room room);

    void onLeftRoom(int statusCode, String roomId);

    void d(int statusCode, Room room);

    void n(int statusCode, Room room);
}
