/*
 * Reads an InstantAppIntentData from a parcel. After validating the object header, it loops over
 * tagged fields up to the end offset, filling the intent, an int code and a string, then passes
 * them to the constructor in the order intent, code, text.
 */
package app.instantapps;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import support.parcel.ParcelHelper;

import com.google.android.gms.instantapps.InstantAppIntentData;

public final class InstantAppIntentDataCreator implements Parcelable.Creator {
  public InstantAppIntentDataCreator() {
  }

  @Override
  public Object createFromParcel(Parcel parcel) {
    int end = ParcelHelper.validateObjectHeader(parcel);

    // Fields absent from the parcel keep these defaults: a null intent and string, and a code of
    // 0.
    String text = null;
    Intent intent = null;
    int code = 0;

    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The low 16 bits of each field header hold the field id. Ids other than 1 to 3, such as 7,
      // go to skipUnknownField instead.
      switch (65535 & header) {
        case 1:
          intent =
              ParcelHelper.createParcelable(parcel, header, Intent.CREATOR);
          break;
        case 2:
          code = ParcelHelper.readInt(parcel, header);
          break;
        case 3:
          text = ParcelHelper.createString(parcel, header);
          break;
        default:
          ParcelHelper.skipUnknownField(parcel, header);
      }
    }

    ParcelHelper.ensureAtEnd(parcel, end);
    return new InstantAppIntentData(intent, code, text);
  }

  @Override
  public Object[] newArray(int size) {
    return new InstantAppIntentData[size];
  }
}
