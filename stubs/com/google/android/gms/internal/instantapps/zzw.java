// Stand-in for the instant apps service's launch data record (short name zzw), read by zzv.
package com.google.android.gms.internal.instantapps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import support.parcel.ParcelHelper;

public final class zzw extends common.internal.parcel.SafeParcelableBase {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzw> CREATOR = new zzv();
    public final int f2, f13, f16;
    public final String f3, f12, f14;
    public final boolean f4, f10;
    public final Intent f5, f6;
    public final zzf f8;
    public final zzap f9;
    public final byte[] f11, f17;
    public final Bundle f15;

    public zzw(int f2, String f3, boolean f4, Intent f5, Intent f6, zzf f8, zzap f9, boolean f10, byte[] f11,
            String f12, int f13, int f16, String f14, byte[] f17, Bundle f15) {
        this.f2 = f2; this.f3 = f3; this.f4 = f4; this.f5 = f5; this.f6 = f6; this.f8 = f8; this.f9 = f9;
        this.f10 = f10; this.f11 = f11; this.f12 = f12; this.f13 = f13; this.f16 = f16; this.f14 = f14;
        this.f17 = f17; this.f15 = f15;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelHelper.beginObjectHeader(parcel);
        ParcelHelper.writeInt(parcel, 2, f2);
        ParcelHelper.writeString(parcel, 3, f3, false);
        ParcelHelper.writeBoolean(parcel, 4, f4);
        ParcelHelper.writeParcelable(parcel, 5, f5, flags, false);
        ParcelHelper.writeParcelable(parcel, 6, f6, flags, false);
        ParcelHelper.writeParcelable(parcel, 8, f8, flags, false);
        ParcelHelper.writeParcelable(parcel, 9, f9, flags, false);
        ParcelHelper.writeBoolean(parcel, 10, f10);
        writeBytes(parcel, 11, f11);
        ParcelHelper.writeString(parcel, 12, f12, false);
        ParcelHelper.writeInt(parcel, 13, f13);
        ParcelHelper.writeString(parcel, 14, f14, false);
        ParcelHelper.writeBundle(parcel, 15, f15, false);
        ParcelHelper.writeInt(parcel, 16, f16);
        writeBytes(parcel, 17, f17);
        ParcelHelper.finishObjectHeader(parcel, start);
    }

    public static void writeBytes(Parcel parcel, int id, byte[] bytes) {
        if (bytes == null) return;
        int start = ParcelHelper.beginField(parcel, id);
        parcel.writeByteArray(bytes);
        ParcelHelper.finishField(parcel, start);
    }
}
