// Stand-in for the analytics measurement user property record (name, value, time set), as a safe parcel.
package app.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import support.parcel.ParcelHelper;

public final class UserPropertyValue extends common.internal.parcel.SafeParcelableBase {
    public static final Parcelable.Creator<UserPropertyValue> CREATOR = new Parcelable.Creator<UserPropertyValue>() {
        public UserPropertyValue createFromParcel(Parcel parcel) {
            int end = ParcelHelper.validateObjectHeader(parcel);
            String name = null, value = null;
            long timestamp = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (header & 0xFFFF) {
                    case 2: name = ParcelHelper.createString(parcel, header); break;
                    case 3: value = ParcelHelper.createString(parcel, header); break;
                    case 4: timestamp = ParcelHelper.readLong(parcel, header); break;
                    default: ParcelHelper.skipUnknownField(parcel, header);
                }
            }
            ParcelHelper.ensureAtEnd(parcel, end);
            return new UserPropertyValue(name, value, timestamp);
        }

        public UserPropertyValue[] newArray(int size) {
            return new UserPropertyValue[size];
        }
    };
    public final String name;
    /**
     * The value is only a string here. The measurement library's user attribute record can also
     * hold a long or a double value, each in a field of its own.
     */
    public final String value;
    public final long timestamp;

    public UserPropertyValue(String name, String value, long timestamp) {
        this.name = name;
        this.value = value;
        this.timestamp = timestamp;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginObjectHeader(parcel);
        ParcelHelper.writeString(parcel, 2, name, false);
        ParcelHelper.writeString(parcel, 3, value, false);
        ParcelHelper.writeLong(parcel, 4, timestamp);
        ParcelHelper.finishObjectHeader(parcel, header);
    }
}
