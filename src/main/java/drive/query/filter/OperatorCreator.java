/*
 * Rebuilds an Operator from a parcel by reading the symbol string under id 1. Because equals
 * compares symbols, the result equals Operator.AND when the symbol is "and".
 */
package drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import support.parcel.ParcelHelper;

public final class OperatorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.validateObjectHeader(parcel);
        String str = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits pick the field; other ids go to skipUnknownField with the full int.
            switch (65535 & readInt) {
                case 1:
                    str = ParcelHelper.createString(parcel, readInt);
                    break;
                default:
                    ParcelHelper.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        // A missing id 1 gives a null symbol; a repeated id 1 keeps the last string.
        return new Operator(str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Operator[size];
    }
}
