// Stand-in for Play services' AbstractSafeParcelable: a Parcelable written by ParcelHelper.
package common.internal.parcel;

import android.os.Parcelable;

public abstract class SafeParcelableBase implements Parcelable {
    public int describeContents() {
        return 0;
    }
}
