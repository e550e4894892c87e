// Stand-in base for the instant apps service's parcelled records whose fields the game never reads:
// written and read as an empty safe-parcel object (unknown fields are skipped).
package com.google.android.gms.internal.instantapps;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Supplier;

import support.parcel.ParcelHelper;

public abstract class zzbz extends common.internal.parcel.SafeParcelableBase {
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelHelper.finishObjectHeader(parcel, ParcelHelper.beginObjectHeader(parcel));
    }

    public static <T extends zzbz> Parcelable.Creator<T> creator(Supplier<T> factory, java.util.function.IntFunction<T[]> arrays) {
        return new Parcelable.Creator<T>() {
            public T createFromParcel(Parcel parcel) {
                int end = ParcelHelper.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) ParcelHelper.skipUnknownField(parcel, parcel.readInt());
                ParcelHelper.ensureAtEnd(parcel, end);
                return factory.get();
            }

            public T[] newArray(int size) {
                return arrays.apply(size);
            }
        };
    }
}
