// Stand-in for the analytics measurement event record (name, parameters, origin, time), as a safe parcel.
package app.measurement.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import support.parcel.ParcelHelper;

public final class EventInfo extends common.internal.parcel.SafeParcelableBase {
    public static final Parcelable.Creator<EventInfo> CREATOR = new Parcelable.Creator<EventInfo>() {
        public EventInfo createFromParcel(Parcel parcel) {
            int end = ParcelHelper.validateObjectHeader(parcel);
            String name = null, origin = null;
            Bundle params = null;
            long timestamp = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (header & 0xFFFF) {
                    case 2: name = ParcelHelper.createString(parcel, header); break;
                    case 3: params = ParcelHelper.createBundle(parcel, header); break;
                    case 4: origin = ParcelHelper.createString(parcel, header); break;
                    case 5: timestamp = ParcelHelper.readLong(parcel, header); break;
                    default: ParcelHelper.skipUnknownField(parcel, header);
                }
            }
            ParcelHelper.ensureAtEnd(parcel, end);
            return new EventInfo(name, params, origin, timestamp);
        }

        public EventInfo[] newArray(int size) {
            return new EventInfo[size];
        }
    };
    public final String name;
    public final Bundle params;
    public final String origin;
    public final long timestamp;

    public EventInfo(String name, Bundle params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginObjectHeader(parcel);
        ParcelHelper.writeString(parcel, 2, name, false);
        ParcelHelper.writeBundle(parcel, 3, params, false);
        ParcelHelper.writeString(parcel, 4, origin, false);
        ParcelHelper.writeLong(parcel, 5, timestamp);
        ParcelHelper.finishObjectHeader(parcel, header);
    }
}
