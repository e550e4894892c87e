/*
 * A filter that pairs an Operator with a MetadataBundle, with the field looked up from the bundle
 * once at construction. accept renders "cmp(symbol,fieldName,value)". The operator is parcelled as
 * id 1 and the bundle as id 2, matching ComparisonFilterCreator.
 */
package drive.query.filter;

import android.os.Parcel;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

import common.util.FieldLookup;
import drive.metadata.Field2;
import drive.query.FilterVisitor;
import support.parcel.ParcelHelper;

public final class ComparisonFilter<T> extends AbstractFilter {
    public static final ComparisonFilterCreator CREATOR = new ComparisonFilterCreator();
    public final Operator operator;
    public final MetadataBundle metadata;
    public final Field2<T> field;

    public ComparisonFilter(Operator operator, MetadataBundle metadata) {
        this.operator = operator;
        this.metadata = metadata;
        // Resolved once here, so each later accept call reuses this field to read the bundle's
        // value.
        this.field = (Field2<T>) FieldLookup.getField(metadata);
    }

    @Override
    public final <F> F accept(FilterVisitor<F> filterVisitor) {
        Operator operator = this.operator;
        Field2 field = this.field;
        Object value = this.metadata.getValue(field);
        if (filterVisitor != null) {
            // With operator "<" and a field named size holding 10, this yields "cmp(<,size,10)"; a
            // null visitor reaches throw null instead.
            return (F) String.format("cmp(%s,%s,%s)", operator.symbol, field.getName(), value);
        }
        throw null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelHelper.beginObjectHeader(parcel);
        // Ids 1 and 2 must match the cases read in ComparisonFilterCreator.
        ParcelHelper.writeParcelable(parcel, 1, this.operator, i, false);
        ParcelHelper.writeParcelable(parcel, 2, this.metadata, i, false);
        ParcelHelper.finishObjectHeader(parcel, start);
    }
}
