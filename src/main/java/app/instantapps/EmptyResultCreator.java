/*
 * Rebuilds an EmptyResult from a parcel by validating the object header, passing every field
 * inside it to skipUnknownField, and returning a new empty instance.
 */
package app.instantapps;

import android.os.Parcel;
import android.os.Parcelable;

import support.parcel.ParcelHelper;

public final class EmptyResultCreator implements Parcelable.Creator {
  public EmptyResultCreator() {
  }

  @Override
  public Object createFromParcel(Parcel parcel) {
    int end = ParcelHelper.validateObjectHeader(parcel);

    // Every field is skipped up to the header's end offset, so any content inside the object is
    // tolerated.
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      ParcelHelper.skipUnknownField(parcel, header);
    }

    ParcelHelper.ensureAtEnd(parcel, end);
    return new EmptyResult();
  }

  @Override
  public Object[] newArray(int size) {
    return new EmptyResult[size];
  }
}
