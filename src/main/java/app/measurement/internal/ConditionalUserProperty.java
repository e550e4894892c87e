/*
 * Parcelable record of a conditional user property, holding its value, its timing fields and the
 * EventInfo objects tied to it. The copy constructor assigns each field from the source, so the
 * value and EventInfo objects are shared rather than duplicated. writeToParcel emits fields with
 * ids 2 to 12 in a fixed order, and the CREATOR must read the same ids.
 */
package app.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import common.internal.parcel.SafeParcelableBase;
import support.parcel.ParcelHelper;

public final class ConditionalUserProperty extends SafeParcelableBase {
  public static final Parcelable.Creator<ConditionalUserProperty> CREATOR =
      new ConditionalUserPropertyCreator();
  public String appId, origin;
  public UserPropertyValue value;
  public long creationTime;
  public boolean active;
  public String triggerEventName;
  public EventInfo timeToLive;
  public long triggerTimeout;
  public EventInfo timeToLiveEvent;
  public long expiredEventTime;
  public EventInfo expiredEvent;

  /**
   * The source is passed to checkNotNull before any field is copied. References are copied
   * directly, so a change made through a shared EventInfo or UserPropertyValue shows in both
   * objects.
   */
  public ConditionalUserProperty(ConditionalUserProperty userProperty) {
    ParcelHelper.checkNotNull(userProperty);
    appId = userProperty.appId;
    origin = userProperty.origin;
    value = userProperty.value;
    creationTime = userProperty.creationTime;
    active = userProperty.active;
    triggerEventName = userProperty.triggerEventName;
    timeToLive = userProperty.timeToLive;
    triggerTimeout = userProperty.triggerTimeout;
    timeToLiveEvent = userProperty.timeToLiveEvent;
    expiredEventTime = userProperty.expiredEventTime;
    expiredEvent = userProperty.expiredEvent;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int header = ParcelHelper.beginObjectHeader(dest);
    // Ids run from 2 to 12 in field order. The long and boolean fields are always written, and a
    // changed id must be changed in the CREATOR too.
    ParcelHelper.writeString(dest, 2, appId, false);
    ParcelHelper.writeString(dest, 3, origin, false);
    ParcelHelper.writeParcelable(dest, 4, value, flags, false);
    ParcelHelper.writeLong(dest, 5, creationTime);
    ParcelHelper.writeBoolean(dest, 6, active);
    ParcelHelper.writeString(dest, 7, triggerEventName, false);
    ParcelHelper.writeParcelable(dest, 8, timeToLive, flags, false);
    ParcelHelper.writeLong(dest, 9, triggerTimeout);
    ParcelHelper.writeParcelable(dest, 10, timeToLiveEvent, flags, false);
    ParcelHelper.writeLong(dest, 11, expiredEventTime);
    ParcelHelper.writeParcelable(dest, 12, expiredEvent, flags, false);
    ParcelHelper.finishObjectHeader(dest, header);
  }

  /**
   * Assigns every field as given, with no checks, so null references are kept as they are.
   */
  public ConditionalUserProperty(String appId, String origin, UserPropertyValue value, long creationTime,
      boolean active, String triggerEventName, EventInfo timeToLive,
      long triggerTimeout, EventInfo timeToLiveEvent, long expiredEventTime,
      EventInfo expiredEvent) {
    this.appId = appId;
    this.origin = origin;
    this.value = value;
    this.creationTime = creationTime;
    this.active = active;
    this.triggerEventName = triggerEventName;
    this.timeToLive = timeToLive;
    this.triggerTimeout = triggerTimeout;
    this.timeToLiveEvent = timeToLiveEvent;
    this.expiredEventTime = expiredEventTime;
    this.expiredEvent = expiredEvent;
  }
}
