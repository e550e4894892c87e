// Stand-in for Play services' InstantAppIntentData: the launch intent, a result code and a package name.
package com.google.android.gms.instantapps;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.instantapps.InstantAppIntentDataCreator;
import support.parcel.ParcelHelper;

public final class InstantAppIntentData extends common.internal.parcel.SafeParcelableBase {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<InstantAppIntentData> CREATOR = new InstantAppIntentDataCreator();
    public final Intent a;
    public final int b;
    public final String c;

    public InstantAppIntentData(Intent intent, int code, String packageName) {
        a = intent;
        b = code;
        c = packageName;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelHelper.beginObjectHeader(parcel);
        ParcelHelper.writeParcelable(parcel, 1, a, flags, false);
        ParcelHelper.writeInt(parcel, 2, b);
        ParcelHelper.writeString(parcel, 3, c, false);
        ParcelHelper.finishObjectHeader(parcel, start);
    }
}
