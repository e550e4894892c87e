/*
 * A filter over one field and value held in a MetadataBundle. The field is derived from the bundle
 * at construction, and accept renders "has(name,value)". Only the bundle is parcelled, under id 1.
 */
package drive.query.filter;

import android.os.Parcel;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

import common.util.FieldLookup;
import drive.metadata.Field2;
import drive.query.FilterVisitor;
import support.parcel.ParcelHelper;

public final class HasFilter<T> extends AbstractFilter {
    public static final HasFilterCreator CREATOR = new HasFilterCreator();
    public final MetadataBundle metadata;
    public final Field2<T> field;

    public HasFilter(MetadataBundle metadata) {
        this.metadata = metadata;
        this.field = (Field2<T>) FieldLookup.getField(metadata);
    }

    @Override
    public final <F> F accept(FilterVisitor<F> filterVisitor) {
        Field2 field = this.field;
        // Read through the field taken from the same bundle, so the name and value come from one
        // entry.
        Object value = this.metadata.getValue(field);
        if (filterVisitor != null) {
            // A field named starred holding true gives "has(starred,true)"; a null visitor reaches
            // throw null.
            return (F) String.format("has(%s,%s)", field.getName(), value);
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
