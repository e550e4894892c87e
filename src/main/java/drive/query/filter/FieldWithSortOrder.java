/*
 * Pairs a field name with a sort direction. The name is parcelled as id 1 and the flag as id 2,
 * and the object prints as "FieldWithSortOrder[name ASC]" or with DESC.
 */
package drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import common.internal.parcel.SafeParcelableBase;
import support.parcel.ParcelHelper;

import java.util.Locale;

public final class FieldWithSortOrder extends SafeParcelableBase {
    public static final Parcelable.Creator<FieldWithSortOrder> CREATOR = new FieldWithSortOrderCreator();
    public final String fieldName;
    public final boolean ascending;

    public FieldWithSortOrder(String fieldName, boolean ascending) {
        this.fieldName = fieldName;
        this.ascending = ascending;
    }

    @Override
    public final String toString() {
        // Locale.US fixes the formatting locale; ("title", true) gives "FieldWithSortOrder[title
        // ASC]", and false gives DESC.
        return String.format(Locale.US, "FieldWithSortOrder[%s %s]", this.fieldName, this.ascending ? "ASC" : "DESC");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelHelper.beginObjectHeader(parcel);
        ParcelHelper.writeString(parcel, 1, this.fieldName, false);
        // These ids must match the cases in FieldWithSortOrderCreator.
        ParcelHelper.writeBoolean(parcel, 2, this.ascending);
        ParcelHelper.finishObjectHeader(parcel, start);
    }
}
