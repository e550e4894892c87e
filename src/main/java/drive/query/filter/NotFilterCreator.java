/*
 * Rebuilds a NotFilter by parsing the holder under id 1 with FilterHolder.CREATOR, so the negated
 * filter can be any kind the holder carries.
 */
package drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.FilterHolder;

import support.parcel.ParcelHelper;

public final class NotFilterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.validateObjectHeader(parcel);
        FilterHolder holder = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits are the id; other ids go to skipUnknownField with the full header
            // int.
            switch (65535 & readInt) {
                case 1:
                    holder = (FilterHolder) ParcelHelper.createParcelable(parcel, readInt, FilterHolder.CREATOR);
                    break;
                default:
                    ParcelHelper.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        // Without id 1 the holder is null; a repeated id 1 keeps the last one.
        return new NotFilter(holder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NotFilter[size];
    }
}
