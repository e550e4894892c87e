/*
 * Gives filter subclasses a toString that wraps their rendering by a fresh FilterVisitor, for
 * example "Filter[all()]".
 */
package drive.query.filter;

import common.internal.parcel.SafeParcelableBase;
import drive.query.Filter;
import drive.query.FilterVisitor;

public abstract class AbstractFilter extends SafeParcelableBase implements Filter {
    @Override
    public String toString() {
        return String.format("Filter[%s]", new Object[]{accept(new FilterVisitor())});
    }
}
