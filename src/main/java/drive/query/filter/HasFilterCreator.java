/*
 * Rebuilds a HasFilter from a parcel by reading its bundle under id 1; the constructor then
 * derives the field from that bundle.
 */
package drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

import support.parcel.ParcelHelper;

public final class HasFilterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.validateObjectHeader(parcel);
        MetadataBundle bundle = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits select the field; any id other than 1 goes to skipUnknownField with
            // the full int.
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
        // bundle is null if id 1 never appeared; a repeated id 1 keeps the last one.
        return new HasFilter(bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new HasFilter[size];
    }
}
