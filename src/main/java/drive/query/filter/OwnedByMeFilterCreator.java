/*
 * Rebuilds an OwnedByMeFilter from a parcel. Because the filter has no fields, every field header
 * up to the end position goes to skipUnknownField, and then ensureAtEnd is called.
 */
package drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import support.parcel.ParcelHelper;

public final class OwnedByMeFilterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            // Each header int is read here and passed whole, since no id is kept.
            ParcelHelper.skipUnknownField(parcel, parcel.readInt());
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        return new OwnedByMeFilter();
    }

    @Override
    public final Object[] newArray(int size) {
        return new OwnedByMeFilter[size];
    }
}
