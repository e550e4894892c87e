// Stand-in for Play services' Status (com.google.android.gms.common.api.Status).
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * There is no equals or hashCode override, so two Status objects with the same code are unequal
 * here, unlike Play services' Status, which compares its fields.
 */
public final class Status implements h.g.b.d.d.j.j_2, Parcelable {
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt(), in.readInt(), in.readString(), in.readTypedObject(PendingIntent.CREATOR));
        }

        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
    public final int a;
    public final int b;
    public final String c;
    public final PendingIntent d;

    public Status(int versionCode, int statusCode, String statusMessage, PendingIntent resolution) {
        a = versionCode;
        b = statusCode;
        c = statusMessage;
        d = resolution;
    }

    public boolean isSuccess() {
        return b <= 0;
    }

    public boolean H1() {
        return isSuccess();
    }

    public Status getStatus() {
        return this;
    }

    public String toString() {
        return "Status{statusCode=" + b + ", resolution=" + d + "}";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(a);
        out.writeInt(b);
        out.writeString(c);
        out.writeTypedObject(d, flags);
    }
}
