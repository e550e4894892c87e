/*
 * Holds two ints, a long, one Account and an Account array as final fields, and writes them to a
 * Parcel as fields 2 through 6 inside an object header. zzq reads those same ids back to rebuild
 * it.
 */
package com.google.android.gms.internal.instantapps;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import common.internal.parcel.SafeParcelableBase;
import support.parcel.ParcelHelper;

public final class zzn extends SafeParcelableBase {
    /**
     * Reading from a Parcel goes through zzq, which calls the constructor below with each field it
     * found or that field's default.
     */
    public static final Parcelable.Creator<zzn> CREATOR = new zzq();
    public final int zzam;
    public final long zzan;
    public final int zzao;
    public final Account zzap;
    public final Account[] zzaq;

    public zzn(int field2, long field3, int field4, Account account, Account[] accountArr) {
        this.zzam = field2;
        this.zzan = field3;
        this.zzao = field4;
        this.zzap = account;
        this.zzaq = accountArr;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelHelper.beginObjectHeader(parcel);
        ParcelHelper.writeInt(parcel, 2, this.zzam);
        ParcelHelper.writeLong(parcel, 3, this.zzan);
        ParcelHelper.writeInt(parcel, 4, this.zzao);
        ParcelHelper.writeParcelable(parcel, 5, this.zzap, i, false);
        ParcelHelper.writeTypedArray(parcel, 6, this.zzaq, i, false);
        ParcelHelper.finishObjectHeader(parcel, header);
    }
}
