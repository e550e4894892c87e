/*
 * Parcelable result with no fields: writeToParcel emits only an object header that is closed at
 * once, and EmptyResultCreator reads such a header back into a fresh instance.
 */
package app.instantapps;

import android.os.Parcel;
import android.os.Parcelable;

import common.internal.parcel.SafeParcelableBase;
import support.parcel.ParcelHelper;

@Deprecated
public final class EmptyResult extends SafeParcelableBase {
  public static final Parcelable.Creator<EmptyResult> CREATOR =
      new EmptyResultCreator();

  public EmptyResult() {}

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int header = ParcelHelper.beginObjectHeader(dest);
    ParcelHelper.finishObjectHeader(dest, header);
  }
}
