/*
 * Rebuilds a zzn from a Parcel by reading tagged fields up to the object's end position. A
 * repeated id overwrites the earlier value, so the last one wins. The collected values are then
 * passed to the zzn constructor.
 */
package com.google.android.gms.internal.instantapps;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import support.parcel.ParcelHelper;

public final class zzq implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.validateObjectHeader(parcel);
        // Any field missing from the parcel stays at 0 or null here and reaches zzn with that
        // value.
        long field3 = 0;
        int field2 = 0;
        int field4 = 0;
        Account account = null;
        Account[] accountArr = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the field header hold the field id.
            switch (65535 & readInt) {
                case 2:
                    field2 = ParcelHelper.readInt(parcel, readInt);
                    break;
                case 3:
                    field3 = ParcelHelper.readLong(parcel, readInt);
                    break;
                case 4:
                    field4 = ParcelHelper.readInt(parcel, readInt);
                    break;
                case 5:
                    account = ParcelHelper.createParcelable(parcel, readInt, Account.CREATOR);
                    break;
                case 6:
                    accountArr = ParcelHelper.createTypedArray(parcel, readInt, Account.CREATOR);
                    break;
                default:
                    // Ids other than 2 to 6 are skipped, so extra fields in the parcel do not stop
                    // the read.
                    ParcelHelper.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end position taken from the header.
        ParcelHelper.ensureAtEnd(parcel, end);
        return new zzn(field2, field3, field4, account, accountArr);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzn[i];
    }
}
