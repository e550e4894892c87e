/*
 * Reads a zzw from a Parcel. It walks the tagged fields up to the end position given by the
 * header, stores each known id from 2 to 17 in a local, and builds the zzw from those locals. Id 7
 * has no case and is skipped like any unknown id. Fields absent from the parcel keep their 0,
 * false or null default.
 */
package com.google.android.gms.internal.instantapps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import support.parcel.ParcelHelper;

public final class zzv implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Every local starts at a default, so a parcel that lacks any of these fields still yields
        // a zzw.
        String field12 = null;
        int end = ParcelHelper.validateObjectHeader(parcel);
        int field2 = 0;
        String field3 = null;
        byte[] field17 = null;
        Bundle bundle = null;
        String field14 = null;
        Intent intent = null;
        zzf appIdentity = null;
        Intent intent2 = null;
        byte[] field11 = null;
        int field16 = 0;
        zzap accountInfo = null;
        int field13 = 0;
        boolean field4 = false;
        boolean field10 = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the field header hold the field id.
            switch (65535 & readInt) {
                case 2:
                    field2 = ParcelHelper.readInt(parcel, readInt);
                    break;
                case 3:
                    field3 = ParcelHelper.createString(parcel, readInt);
                    break;
                case 4:
                    field4 = ParcelHelper.readBoolean(parcel, readInt);
                    break;
                case 5:
                    // Field 5 lands in intent2 and field 6 in intent; the constructor call below
                    // passes intent2 first, so ids 5 and 6 keep their order there.
                    intent2 = ParcelHelper.createParcelable(parcel, readInt, Intent.CREATOR);
                    break;
                case 6:
                    intent = ParcelHelper.createParcelable(parcel, readInt, Intent.CREATOR);
                    break;
                case 8:
                    appIdentity = ParcelHelper.createParcelable(parcel, readInt, zzf.CREATOR);
                    break;
                case 9:
                    accountInfo = ParcelHelper.createParcelable(parcel, readInt, zzap.CREATOR);
                    break;
                case 10:
                    field10 = ParcelHelper.readBoolean(parcel, readInt);
                    break;
                case 11:
                    field11 = ParcelHelper.createByteArray(parcel, readInt);
                    break;
                case 12:
                    field12 = ParcelHelper.createString(parcel, readInt);
                    break;
                case 13:
                    field13 = ParcelHelper.readInt(parcel, readInt);
                    break;
                case 14:
                    field14 = ParcelHelper.createString(parcel, readInt);
                    break;
                case 15:
                    // Field 15 is read as a Bundle and becomes the last constructor argument.
                    bundle = ParcelHelper.createBundle(parcel, readInt);
                    break;
                case 16:
                    field16 = ParcelHelper.readInt(parcel, readInt);
                    break;
                case 17:
                    field17 = ParcelHelper.createByteArray(parcel, readInt);
                    break;
                default:
                    ParcelHelper.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        // Arguments follow the field ids up to field 13, then run 16, 14, 17, 15. For example,
        // field 16 is the twelfth argument and field 14 the thirteenth, so any change on either
        // side must keep this mapping.
        return new zzw(field2, field3, field4, intent2, intent, appIdentity, accountInfo, field10, field11, field12, field13, field16, field14, field17, bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        // Array factory required by Parcelable.Creator; it allocates zzw, not zzv.
        return new zzw[i];
    }
}
