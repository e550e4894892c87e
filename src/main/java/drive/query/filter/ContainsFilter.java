/*
 * A filter over a collection-valued field held in a MetadataBundle. Rendering takes the field from
 * the bundle and the first element of its collection value, giving "contains(name,element)". The
 * second constructor builds the bundle itself, storing the single value as a one-element set under
 * the key, so that first element is the given value. Only the bundle is parcelled; the field is
 * looked up again on rebuild.
 */
package drive.query.filter;

import android.os.Parcel;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

import common.util.FieldLookup;
import drive.metadata.BaseField;
import drive.metadata.CollectionField;
import drive.metadata.FieldKey;
import drive.query.FilterVisitor;
import support.parcel.ParcelHelper;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

public final class ContainsFilter<T> extends AbstractFilter {
    public static final ContainsFilterCreator CREATOR = new ContainsFilterCreator();
    public final MetadataBundle metadata;
    public final CollectionField<T> field;

    public ContainsFilter(MetadataBundle metadata) {
        this.metadata = metadata;
        this.field = (CollectionField<T>) FieldLookup.getField(metadata);
    }

    @Override
    public final <F> F accept(FilterVisitor<F> filterVisitor) {
        BaseField baseField = this.field;
        // An empty collection makes next() throw NoSuchElementException; with several elements,
        // only the first in iteration order is shown.
        Object obj = ((Collection) this.metadata.getValue(baseField)).iterator().next();
        if (filterVisitor != null) {
            // A field named tags holding a set with "work" gives "contains(tags,work)".
            return (F) String.format("contains(%s,%s)", baseField.getName(), obj);
        }
        throw null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelHelper.beginObjectHeader(parcel);
        ParcelHelper.writeParcelable(parcel, 1, this.metadata, i, false);
        ParcelHelper.finishObjectHeader(parcel, start);
    }

    public ContainsFilter(FieldKey<T> fieldKey, T t) {
        // Wrapping the value in a singleton set gives the collection shape that accept reads back
        // from the bundle.
        Set set = Collections.singleton(t);
        MetadataBundle bundle = MetadataBundle.create();
        bundle.put(fieldKey, set);
        this.metadata = bundle;
        // Looked up after the bundle is filled, because the field is derived from the bundle's
        // contents.
        this.field = (CollectionField<T>) FieldLookup.getField(this.metadata);
    }
}
