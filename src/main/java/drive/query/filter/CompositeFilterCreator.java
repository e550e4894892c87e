/*
 * Rebuilds a CompositeFilter from a parcel, reading id 1 as the Operator and id 2 as a typed list
 * of FilterHolder, then passes the holders to the holder constructor.
 */
package drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.FilterHolder;

import support.parcel.ParcelHelper;

import java.util.ArrayList;

public final class CompositeFilterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.validateObjectHeader(parcel);
        Operator operator = null;
        ArrayList<FilterHolder> holders = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits pick the field id; any other id goes to skipUnknownField with the
            // full header int.
            switch (65535 & readInt) {
                case 1:
                    operator = (Operator) ParcelHelper.createParcelable(parcel, readInt, Operator.CREATOR);
                    break;
                case 2:
                    holders = ParcelHelper.createTypedList(parcel, readInt, FilterHolder.CREATOR);
                    break;
                default:
                    ParcelHelper.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        // operator and holders stay null if their ids never appear, and a repeated id keeps the
        // last value read.
        return new CompositeFilter(operator, holders);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CompositeFilter[size];
    }
}
