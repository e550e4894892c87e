/*
 * Combines child filters under one Operator, holding them as FilterHolder objects, which are what
 * get parcelled. accept renders each child first, then joins the results as
 * "symbol(child,child,...)". One constructor takes holders directly, as CompositeFilterCreator
 * does. The other takes plain filters and fills both lists, so filters is set only on that path.
 */
package drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.FilterHolder;

import drive.query.Filter;
import drive.query.FilterVisitor;
import support.parcel.ParcelHelper;

import java.util.ArrayList;
import java.util.List;

public final class CompositeFilter extends AbstractFilter {
    public static final Parcelable.Creator<CompositeFilter> CREATOR = new CompositeFilterCreator();
    public final Operator operator;
    /**
     * Set only by the Iterable constructor; it stays null when the filter is built from holders.
     */
    public List<Filter> filters;
    public final List<FilterHolder> filterHolders;

    public CompositeFilter(Operator operator, List<FilterHolder> filterHolders) {
        this.operator = operator;
        this.filterHolders = filterHolders;
    }

    @Override
    public final <T> T accept(FilterVisitor<T> filterVisitor) {
        List arrayList = new ArrayList();
        for (FilterHolder filterHolder : this.filterHolders) {
            // Each child's accept runs before the null check below, so the children meet a null
            // visitor first.
            arrayList.add(filterHolder.filter.accept(filterVisitor));
        }
        Operator operator = this.operator;
        if (filterVisitor == null) {
            throw null;
        }
        // Renders as symbol(child,child,...)
        StringBuilder builder = new StringBuilder(String.valueOf(operator.symbol).concat("("));
        // The separator is empty before the first item and a comma after it. So "and" with
        // children "all()" and "ownedByMe()" gives "and(all(),ownedByMe())", and no children gives
        // "and()".
        String separator = "";
        for (String item : (List<String>) arrayList) {
            builder.append(separator);
            builder.append(item);
            separator = ",";
        }
        return (T) builder.append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelHelper.beginObjectHeader(parcel);
        ParcelHelper.writeParcelable(parcel, 1, this.operator, i, false);
        // Only the holders are written, not filters, so a filter rebuilt from a parcel has filters
        // null.
        ParcelHelper.writeTypedList(parcel, 2, this.filterHolders, false);
        ParcelHelper.finishObjectHeader(parcel, start);
    }

    public CompositeFilter(Operator operator, Iterable<Filter> iterable) {
        this.operator = operator;
        this.filters = new ArrayList();
        this.filterHolders = new ArrayList();
        // Each filter is added to both lists in the same order, so index i refers to the same
        // child in each.
        for (Filter filter : iterable) {
            this.filters.add(filter);
            this.filterHolders.add(new FilterHolder(filter));
        }
    }
}
