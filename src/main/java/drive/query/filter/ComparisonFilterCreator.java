/*
 * Rebuilds a ComparisonFilter from a parcel. Each field header int is read, its low 16 bits pick
 * the field, and the operator and bundle are collected until the end position from
 * validateObjectHeader. The constructor then derives the field from the bundle.
 */
package drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

import support.parcel.ParcelHelper;

public final class ComparisonFilterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.validateObjectHeader(parcel);
        Operator operator = null;
        MetadataBundle bundle = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits select the field, so a header whose low half is 2 reads a
            // bundle; the whole int is still passed to the helper.
            switch (65535 & readInt) {
                case 1:
                    operator = (Operator) ParcelHelper.createParcelable(parcel, readInt, Operator.CREATOR);
                    break;
                case 2:
                    bundle = (MetadataBundle) ParcelHelper.createParcelable(parcel, readInt, MetadataBundle.CREATOR);
                    break;
                default:
                    ParcelHelper.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        // A missing id leaves its value null, and a repeated id keeps the last one read.
        return new ComparisonFilter(operator, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ComparisonFilter[size];
    }
}
