/*
 * Rebuilds a FieldWithSortOrder from a parcel, reading the name from id 1 and the direction flag
 * from id 2 within the end bound from validateObjectHeader.
 */
package drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import support.parcel.ParcelHelper;

public final class FieldWithSortOrderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Stays false, meaning descending, if id 2 never appears.
        boolean ascending = false;
        int end = ParcelHelper.validateObjectHeader(parcel);
        String str = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits are the field id; unknown ids go to skipUnknownField with the full
            // header int.
            switch (65535 & readInt) {
                case 1:
                    str = ParcelHelper.createString(parcel, readInt);
                    break;
                case 2:
                    ascending = ParcelHelper.readBoolean(parcel, readInt);
                    break;
                default:
                    ParcelHelper.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        // A missing id 1 leaves the name null; a repeated id keeps the last value read.
        return new FieldWithSortOrder(str, ascending);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FieldWithSortOrder[size];
    }
}
