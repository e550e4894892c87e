// Stand-in for Play Games' RoomEntity: a room's id, participants and their player ids, as a Parcelable.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;

public final class RoomEntity implements Room, Parcelable {
    public static final Parcelable.Creator<RoomEntity> CREATOR = new Parcelable.Creator<RoomEntity>() {
        public RoomEntity createFromParcel(Parcel in) {
            return new RoomEntity(in.readString(), in.createStringArrayList(), in.createStringArrayList());
        }

        public RoomEntity[] newArray(int size) {
            return new RoomEntity[size];
        }
    };
    public final String a;
    public final ArrayList<String> b;
    public final ArrayList<String> c;

    public RoomEntity(String roomId, ArrayList<String> participantIds, ArrayList<String> playerIds) {
        a = roomId;
        b = participantIds;
        c = playerIds;
    }

    public String O0() {
        return a;
    }

    /** Participants' connection states are not carried here. */
    public ArrayList<Participant> Q0() {
        // Always an empty list here, whereas a Play Games room lists one Participant per member.
        return new ArrayList<>();
    }

    public ArrayList<String> m1() {
        return b;
    }

    public String I0(String playerId) {
        int i = c.indexOf(playerId);
        return i < 0 ? null : b.get(i);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(a);
        out.writeStringList(b);
        out.writeStringList(c);
    }
}
