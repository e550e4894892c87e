// Stand-in for the instant apps client's request options sent with a call; it carries no fields.
package shaded.services.client.base.tasks;

import android.os.Parcel;

public final class TaskSource extends common.internal.parcel.SafeParcelableBase {
    public void writeToParcel(Parcel parcel, int flags) {
        support.parcel.ParcelHelper.finishObjectHeader(parcel, support.parcel.ParcelHelper.beginObjectHeader(parcel));
    }
}
