/*
 * Parcelable pair of a Bundle and an IBinder. It is written as fields 1 and 2 and read back by i0,
 * or built as a snapshot of an l0's current Bundle and token.
 */
package h.g.b.d.h.q;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import h.d.a.e_2;

public final class j0 extends m0 {
    public static final Parcelable.Creator<j0> CREATOR = new i0();
    public final Bundle a;
    public final IBinder b;

    public j0(Bundle bundle, IBinder binder) {
        this.a = bundle;
        this.b = binder;
    }

    public j0(l0 connectionHintData) {
        this.a = connectionHintData.a();
        // This is the same token field that k0.a fills with the view's window token.
        this.b = connectionHintData.a;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = e_2.e(parcel);
        // Field ids 1 and 2 must match the ids i0 checks, or the values will not be restored on
        // read.
        e_2.c1(parcel, 1, this.a, false);
        e_2.g1(parcel, 2, this.b, false);
        e_2.w1(parcel, start);
    }
}
