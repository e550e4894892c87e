// Stand-in for the analytics measurement reader of ConditionalUserProperty: the safe-parcel fields 2-12
// that its writeToParcel writes.
package app.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import support.parcel.ParcelHelper;

public final class ConditionalUserPropertyCreator implements Parcelable.Creator<ConditionalUserProperty> {
    public ConditionalUserProperty createFromParcel(Parcel parcel) {
        int end = ParcelHelper.validateObjectHeader(parcel);
        String appId = null, origin = null, triggerEventName = null;
        UserPropertyValue value = null;
        long creationTime = 0, triggerTimeout = 0, expiredEventTime = 0;
        boolean active = false;
        EventInfo timeToLive = null, timeToLiveEvent = null, expiredEvent = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (header & 0xFFFF) {
                case 2: appId = ParcelHelper.createString(parcel, header); break;
                case 3: origin = ParcelHelper.createString(parcel, header); break;
                case 4: value = ParcelHelper.createParcelable(parcel, header, UserPropertyValue.CREATOR); break;
                case 5: creationTime = ParcelHelper.readLong(parcel, header); break;
                case 6: active = ParcelHelper.readBoolean(parcel, header); break;
                case 7: triggerEventName = ParcelHelper.createString(parcel, header); break;
                case 8: timeToLive = ParcelHelper.createParcelable(parcel, header, EventInfo.CREATOR); break;
                case 9: triggerTimeout = ParcelHelper.readLong(parcel, header); break;
                case 10: timeToLiveEvent = ParcelHelper.createParcelable(parcel, header, EventInfo.CREATOR); break;
                case 11: expiredEventTime = ParcelHelper.readLong(parcel, header); break;
                case 12: expiredEvent = ParcelHelper.createParcelable(parcel, header, EventInfo.CREATOR); break;
                default: ParcelHelper.skipUnknownField(parcel, header);
            }
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        return new ConditionalUserProperty(appId, origin, value, creationTime, active, triggerEventName, timeToLive, triggerTimeout, timeToLiveEvent, expiredEventTime, expiredEvent);
    }

    public ConditionalUserProperty[] newArray(int size) {
        return new ConditionalUserProperty[size];
    }
}
