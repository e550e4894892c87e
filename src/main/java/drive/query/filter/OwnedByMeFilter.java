/*
 * A filter with no data that renders as "ownedByMe()" and writes only an empty object header to a
 * parcel.
 */
package drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import drive.query.FilterVisitor;
import support.parcel.ParcelHelper;

public final class OwnedByMeFilter extends AbstractFilter {
    public static final Parcelable.Creator<OwnedByMeFilter> CREATOR = new OwnedByMeFilterCreator();

    @Override
    public final <F> F accept(FilterVisitor<F> filterVisitor) {
        // A null visitor reaches throw null, which raises NullPointerException.
        if (filterVisitor != null) {
            return (F) "ownedByMe()";
        }
        throw null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Start and finish are paired with nothing written between them.
        ParcelHelper.finishObjectHeader(parcel, ParcelHelper.beginObjectHeader(parcel));
    }
}
