// Stand-in for Play Games' PlayerEntity: a player's id and display name, as a Parcelable.
package com.google.android.gms.games;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Without equals or hashCode, two entities for one player are unequal here, while Play Games
 * compares the player fields.
 */
public final class PlayerEntity implements h.g.b.d.h.g_2, Parcelable {
    public static final Parcelable.Creator<PlayerEntity> CREATOR = new Parcelable.Creator<PlayerEntity>() {
        public PlayerEntity createFromParcel(Parcel in) {
            return new PlayerEntity(in.readString(), in.readString(), in.readString());
        }

        public PlayerEntity[] newArray(int size) {
            return new PlayerEntity[size];
        }
    };
    public final String a;
    public final String b;
    public final String c;

    public PlayerEntity(String playerId, String displayName, String iconImageUrl) {
        a = playerId;
        b = displayName;
        c = iconImageUrl;
    }

    public String y1() {
        return a;
    }

    public String getDisplayName() {
        return b;
    }

    public String getIconImageUrl() {
        return c;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(a);
        out.writeString(b);
        out.writeString(c);
    }
}
