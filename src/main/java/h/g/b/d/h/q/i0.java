/*
 * Rebuilds a j0 from a Parcel by reading tagged fields until the end position from e_2.Y0. Field 1
 * becomes the Bundle and field 2 the IBinder; any other field is passed to e_2.S0.
 */
package h.g.b.d.h.q;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import h.d.a.e_2;

public final class i0 implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        IBinder binder;
        Bundle bundle = null;
        int end = e_2.Y0(parcel);
        IBinder token = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id
            int fieldId = 0xffff & readInt;
            if (fieldId == 1) {
                bundle = e_2.y(parcel, readInt);
                // Non-token fields copy the current token back, so only field 2 ever changes it.
                // If field 2 appears twice, the last one wins; if it is absent, the token stays
                // null.
                binder = token;
            } else if (fieldId != 2) {
                e_2.S0(parcel, readInt);
                binder = token;
            } else {
                // For example, a header of 0x000C0002 masks to 2, so it is read as the token.
                binder = e_2.r0(parcel, readInt);
            }
            token = binder;
        }
        e_2.L(parcel, end);
        return new j0(bundle, token);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Returns a j0 array of the given size with every slot null.
        return new j0[size];
    }
}
