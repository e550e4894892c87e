// Stand-in for Drive's FilterHolder: one filter of any kind, parcelled in the slot of its kind.
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;
import android.os.Parcelable;

import drive.query.Filter;
import drive.query.filter.*;
import support.parcel.ParcelHelper;

public final class FilterHolder extends common.internal.parcel.SafeParcelableBase {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<FilterHolder> CREATOR = new FilterHolderCreator();
    public final Filter filter;

    public FilterHolder(Filter filter) {
        // Neither null nor an unknown filter kind is rejected here, unlike Play services, which
        // throws; a filter of another class gets no slot when parcelled.
        this.filter = filter;
    }

    public FilterHolder(ComparisonFilter comparison, FieldOnlyFilter fieldOnly, CompositeFilter composite, NotFilter not,
            ContainsFilter contains, AllFilter all, HasFilter has, FullTextSearchFilter fullText, OwnedByMeFilter ownedByMe) {
        Filter[] filters = {comparison, fieldOnly, composite, not, contains, all, has, fullText, ownedByMe};
        Filter found = null;
        for (Filter f : filters) if (f != null) found = f;
        if (found == null) throw new IllegalArgumentException("At least one filter must be set.");
        this.filter = found;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Class<?>[] kinds = {ComparisonFilter.class, FieldOnlyFilter.class, CompositeFilter.class, NotFilter.class,
                ContainsFilter.class, AllFilter.class, HasFilter.class, FullTextSearchFilter.class, OwnedByMeFilter.class};
        int start = ParcelHelper.beginObjectHeader(parcel);
        for (int i = 0; i < kinds.length; i++) {
            if (kinds[i] == filter.getClass()) ParcelHelper.writeParcelable(parcel, i + 1, filter, flags, false);
        }
        ParcelHelper.finishObjectHeader(parcel, start);
    }
}
