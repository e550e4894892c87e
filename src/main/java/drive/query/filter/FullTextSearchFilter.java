/*
 * A filter holding a search text, rendered as "fullTextSearch(text)" and parcelled as a string
 * under id 1.
 */
package drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import drive.query.FilterVisitor;
import support.parcel.ParcelHelper;

public final class FullTextSearchFilter extends AbstractFilter {
    public static final Parcelable.Creator<FullTextSearchFilter> CREATOR = new FullTextSearchFilterCreator();
    public final String text;

    public FullTextSearchFilter(String text) {
        this.text = text;
    }

    @Override
    public final <F> F accept(FilterVisitor<F> filterVisitor) {
        String str = this.text;
        if (filterVisitor != null) {
            // The text is inserted as is, so "report" gives "fullTextSearch(report)" and a null
            // text gives "fullTextSearch(null)".
            return (F) String.format("fullTextSearch(%s)", str);
        }
        throw null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelHelper.beginObjectHeader(parcel);
        // Id 1 must match the case in FullTextSearchFilterCreator.
        ParcelHelper.writeString(parcel, 1, this.text, false);
        ParcelHelper.finishObjectHeader(parcel, start);
    }
}
