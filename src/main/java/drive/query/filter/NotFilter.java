/*
 * Wraps one filter in a FilterHolder and renders it as "not(inner)", where inner is the wrapped
 * filter's own rendering. The holder is parcelled under id 1.
 */
package drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.FilterHolder;

import drive.query.FilterVisitor;
import support.parcel.ParcelHelper;

public final class NotFilter extends AbstractFilter {
    public static final Parcelable.Creator<NotFilter> CREATOR = new NotFilterCreator();
    public final FilterHolder filter;

    public NotFilter(FilterHolder filterHolder) {
        this.filter = filterHolder;
    }

    @Override
    public final <T> T accept(FilterVisitor<T> filterVisitor) {
        // The wrapped filter renders first, so a null visitor reaches the inner accept before the
        // check below.
        Object inner = this.filter.filter.accept(filterVisitor);
        if (filterVisitor == null) {
            throw null;
        }
        // The inner result is cast to String; "all()" inside gives "not(all())".
        return (T) String.format("not(%s)", (String) inner);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelHelper.beginObjectHeader(parcel);
        ParcelHelper.writeParcelable(parcel, 1, this.filter, i, false);
        ParcelHelper.finishObjectHeader(parcel, start);
    }
}
