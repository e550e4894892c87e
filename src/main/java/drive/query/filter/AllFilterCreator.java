/*
 * Rebuilds an AllFilter from a parcel by handing every field inside its object header to
 * skipUnknownField, since the filter holds no state.
 */
package drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import support.parcel.ParcelHelper;

public final class AllFilterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.validateObjectHeader(parcel);
        // Each field's header int goes to skipUnknownField until the read position reaches the end
        // value from validateObjectHeader.
        while (parcel.dataPosition() < end) {
            ParcelHelper.skipUnknownField(parcel, parcel.readInt());
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        return new AllFilter();
    }

    @Override
    public final Object[] newArray(int size) {
        return new AllFilter[size];
    }
}
