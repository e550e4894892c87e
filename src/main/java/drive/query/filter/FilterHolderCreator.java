/*
 * Rebuilds a FilterHolder from a parcel, where each filter kind has its own field id from 1 to 9.
 * Each id is parsed with that filter class's CREATOR into its own local. All nine locals go to the
 * FilterHolder constructor, so any kind not present is passed as null. NotFilter and
 * CompositeFilter in turn parse FilterHolder values through FilterHolder.CREATOR, so nested
 * filters are read recursively.
 */
package drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.FilterHolder;

import support.parcel.ParcelHelper;

public final class FilterHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.validateObjectHeader(parcel);
        ComparisonFilter comparisonFilter = null;
        FieldOnlyFilter fieldOnlyFilter = null;
        CompositeFilter compositeFilter = null;
        NotFilter notFilter = null;
        ContainsFilter containsFilter = null;
        AllFilter allFilter = null;
        HasFilter hasFilter = null;
        FullTextSearchFilter fullTextSearchFilter = null;
        OwnedByMeFilter ownedByMeFilter = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits choose the case: a header whose low half is 5 is read as a
            // ContainsFilter, and the full int is passed on to the helper.
            switch (65535 & readInt) {
                case 1:
                    comparisonFilter = (ComparisonFilter) ParcelHelper.createParcelable(parcel, readInt, ComparisonFilter.CREATOR);
                    break;
                case 2:
                    fieldOnlyFilter = (FieldOnlyFilter) ParcelHelper.createParcelable(parcel, readInt, FieldOnlyFilter.CREATOR);
                    break;
                case 3:
                    compositeFilter = (CompositeFilter) ParcelHelper.createParcelable(parcel, readInt, CompositeFilter.CREATOR);
                    break;
                case 4:
                    notFilter = (NotFilter) ParcelHelper.createParcelable(parcel, readInt, NotFilter.CREATOR);
                    break;
                case 5:
                    containsFilter = (ContainsFilter) ParcelHelper.createParcelable(parcel, readInt, ContainsFilter.CREATOR);
                    break;
                case 6:
                    allFilter = (AllFilter) ParcelHelper.createParcelable(parcel, readInt, AllFilter.CREATOR);
                    break;
                case 7:
                    hasFilter = (HasFilter) ParcelHelper.createParcelable(parcel, readInt, HasFilter.CREATOR);
                    break;
                case 8:
                    fullTextSearchFilter = (FullTextSearchFilter) ParcelHelper.createParcelable(parcel, readInt, FullTextSearchFilter.CREATOR);
                    break;
                case 9:
                    ownedByMeFilter = (OwnedByMeFilter) ParcelHelper.createParcelable(parcel, readInt, OwnedByMeFilter.CREATOR);
                    break;
                // Ids 0 or above 9 go to skipUnknownField with the full header int.
                default:
                    ParcelHelper.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        // Argument order follows ids 1 through 9. A parcel with several ids gives several non-null
        // arguments, and a repeated id keeps the last value read.
        return new FilterHolder(comparisonFilter, fieldOnlyFilter, compositeFilter, notFilter, containsFilter, allFilter, hasFilter, fullTextSearchFilter, ownedByMeFilter);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array element type is FilterHolder, the type this creator builds.
        return new FilterHolder[size];
    }
}
