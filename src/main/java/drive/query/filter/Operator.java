/*
 * An operator identified only by its symbol string. Operators are compared and hashed by that
 * symbol, so a copy rebuilt from a parcel equals the static one with the same symbol. The symbol
 * is parcelled under id 1.
 */
package drive.query.filter;

import android.os.Parcel;
import android.os.Parcelable;

import common.internal.parcel.SafeParcelableBase;
import support.parcel.ParcelHelper;

public final class Operator extends SafeParcelableBase {
    public static final Parcelable.Creator<Operator> CREATOR = new OperatorCreator();
    /**
     * Holds the operator with symbol "and"; CompositeFilter and ComparisonFilter render operators
     * by their symbol.
     */
    public static final Operator AND;
    public final String symbol;

    static {
        // Only the "and" operator is kept in a field; the others are built and dropped.
        new Operator("=");
        new Operator("<");
        new Operator("<=");
        new Operator(">");
        new Operator(">=");
        AND = new Operator("and");
        new Operator("or");
        new Operator("not");
        new Operator("contains");
    }

    public Operator(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        String str = this.symbol;
        String str2 = ((Operator) o).symbol;
        // Two null symbols count as equal.
        return str == null ? str2 == null : str.equals(str2);
    }

    @Override
    public final int hashCode() {
        // The result is 31 plus the symbol's hash, or 31 alone for a null symbol, which keeps it
        // consistent with equals.
        return (this.symbol == null ? 0 : this.symbol.hashCode()) + 31;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelHelper.beginObjectHeader(parcel);
        ParcelHelper.writeString(parcel, 1, this.symbol, false);
        ParcelHelper.finishObjectHeader(parcel, start);
    }
}
