/*
 * Reads an InstantAppIntentInfo from a parcel by walking tagged fields up to the header's end
 * offset. It hands the collected values to the constructor, which may then decode the bitmap.
 */
package app.instantapps;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import support.parcel.ParcelHelper;

import com.google.android.gms.common.data.BitmapTeleporter;

public final class InstantAppIntentInfoCreator implements Parcelable.Creator {
  public InstantAppIntentInfoCreator() {
  }

  @Override
  public Object createFromParcel(Parcel parcel) {
    int end = ParcelHelper.validateObjectHeader(parcel);

    // Fields missing from the parcel stay null; a missing teleporter gives the built object a null
    // bitmap.
    String referrer = null;
    String packageName = null;
    BitmapTeleporter teleporter = null;
    Intent intent = null;

    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The low 16 bits select the field id. Ids 2 to 5 mirror writeToParcel, and any other id,
      // such as 1, is skipped.
      switch (65535 & header) {
        case 2:
          intent =
              ParcelHelper.createParcelable(parcel, header, Intent.CREATOR);
          break;
        case 3:
          packageName = ParcelHelper.createString(parcel, header);
          break;
        case 4:
          referrer = ParcelHelper.createString(parcel, header);
          break;
        case 5:
          teleporter = ParcelHelper.createParcelable(parcel, header, BitmapTeleporter.CREATOR);
          break;
        default:
          ParcelHelper.skipUnknownField(parcel, header);
      }
    }

    ParcelHelper.ensureAtEnd(parcel, end);
    return new InstantAppIntentInfo(intent, packageName, referrer, teleporter);
  }

  @Override
  public Object[] newArray(int size) {
    return new InstantAppIntentInfo[size];
  }
}
