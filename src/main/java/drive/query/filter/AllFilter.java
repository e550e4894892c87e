/*
 * A filter that carries no data: it renders as "all()" and writes an object header with no fields
 * to a parcel.
 */
package drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import drive.query.FilterVisitor;
import support.parcel.ParcelHelper;

public final class AllFilter extends AbstractFilter {
    public static final Parcelable.Creator<AllFilter> CREATOR = new AllFilterCreator();

    @Override
    public final <F> F accept(FilterVisitor<F> filterVisitor) {
        // A null visitor reaches throw null, which raises NullPointerException.
        if (filterVisitor != null) {
            return (F) "all()";
        }
        throw null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The start value from beginObjectHeader goes straight into finishObjectHeader, so no
        // fields are written between them.
        ParcelHelper.finishObjectHeader(parcel, ParcelHelper.beginObjectHeader(parcel));
    }
}
