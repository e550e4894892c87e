/*
 * Rebuilds a FullTextSearchFilter by reading the string under id 1 until the end position from
 * validateObjectHeader.
 */
package drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import support.parcel.ParcelHelper;

public final class FullTextSearchFilterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.validateObjectHeader(parcel);
        String str = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits are the id; other ids go to skipUnknownField with the full int.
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
        // Without id 1 the text is null; a repeated id 1 keeps the last string.
        return new FullTextSearchFilter(str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FullTextSearchFilter[size];
    }
}
