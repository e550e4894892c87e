// Stand-in for Drive's query Filter.
package drive.query;

import android.os.Parcelable;

public interface Filter extends Parcelable {
    <T> T accept(FilterVisitor<T> visitor);
}
