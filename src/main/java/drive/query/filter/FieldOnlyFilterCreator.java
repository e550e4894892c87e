/*
 * Rebuilds a FieldOnlyFilter from a parcel by reading the bundle under id 1 and letting the
 * constructor derive the field from it.
 */
package drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

import support.parcel.ParcelHelper;

public final class FieldOnlyFilterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.validateObjectHeader(parcel);
        MetadataBundle bundle = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header int pick the field; other ids are handed to
            // skipUnknownField with the full int.
            switch (65535 & readInt) {
                case 1:
                    bundle = (MetadataBundle) ParcelHelper.createParcelable(parcel, readInt, MetadataBundle.CREATOR);
                    break;
                default:
                    ParcelHelper.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        // A later id 1 replaces an earlier one; with none, bundle is null.
        return new FieldOnlyFilter(bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FieldOnlyFilter[size];
    }
}
