/*
 * A filter that names a single field. The field comes from the bundle at construction, and accept
 * renders only "fieldOnly(name)", never the bundle's value. The whole bundle is parcelled under id
 * 1.
 */
package drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

import common.util.FieldLookup;
import drive.metadata.Field2;
import drive.query.FilterVisitor;
import support.parcel.ParcelHelper;

public final class FieldOnlyFilter extends AbstractFilter {
    public static final Parcelable.Creator<FieldOnlyFilter> CREATOR = new FieldOnlyFilterCreator();
    public final MetadataBundle metadata;
    public final Field2<?> field;

    public FieldOnlyFilter(MetadataBundle metadata) {
        this.metadata = metadata;
        // Derived from the bundle, so the bundle's contents decide which field is named.
        this.field = FieldLookup.getField(this.metadata);
    }

    @Override
    public final <T> T accept(FilterVisitor<T> filterVisitor) {
        Field2 field = this.field;
        if (filterVisitor != null) {
            // With a field named title this returns "fieldOnly(title)"; a null visitor reaches
            // throw null.
            return (T) String.format("fieldOnly(%s)", field.getName());
        }
        throw null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelHelper.beginObjectHeader(parcel);
        ParcelHelper.writeParcelable(parcel, 1, this.metadata, i, false);
        ParcelHelper.finishObjectHeader(parcel, start);
    }
}
