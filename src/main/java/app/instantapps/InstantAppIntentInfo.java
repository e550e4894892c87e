/*
 * Parcelable holder for an intent, a package name, a referrer and an optional bitmap delivered
 * through a BitmapTeleporter. The constructor may decode the bitmap from the teleporter's file
 * descriptor, so construction can block on I/O and throws IllegalStateException when the read
 * fails. writeToParcel writes fields 2 to 5, which InstantAppIntentInfoCreator reads back and
 * hands to this constructor.
 */
package app.instantapps;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import common.internal.parcel.SafeParcelableBase;
import support.parcel.ParcelHelper;

import com.google.android.gms.common.data.BitmapTeleporter;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class InstantAppIntentInfo extends SafeParcelableBase {

  public static final Parcelable.Creator<InstantAppIntentInfo> CREATOR =
      new InstantAppIntentInfoCreator();

  public final Intent intent;

  public final String packageName;

  public final String referrer;

  /**
   * Null when no teleporter was given; otherwise the image taken from the teleporter.
   */
  public final Bitmap bitmap;

  public final BitmapTeleporter teleporter;

  public InstantAppIntentInfo(Intent intent, String packageName, String referrer,
      BitmapTeleporter teleporter) {
    this.intent = intent;
    this.packageName = packageName;
    this.referrer = referrer;
    this.teleporter = teleporter;
    Bitmap decoded;
    if (teleporter != null) {
      // Decode the bitmap from the file descriptor once and cache it on the teleporter
      if (!teleporter.e) {
        DataInputStream stream =
            new DataInputStream(new ParcelFileDescriptor.AutoCloseInputStream(teleporter.b));
        byte[] pixels;
        int width;
        int height;
        Bitmap.Config config;
        try {
          // The stream layout is the pixel byte count, width, height, the Bitmap.Config name in
          // modified UTF-8, then the pixel bytes. The reads must follow that exact order.
          pixels = new byte[stream.readInt()];
          width = stream.readInt();
          height = stream.readInt();
          // valueOf throws IllegalArgumentException for an unknown config name, and the
          // IOException handler below does not catch it.
          config = Bitmap.Config.valueOf(stream.readUTF());
          stream.readFully(pixels);
        } catch (IOException e) {
          throw new IllegalStateException("Could not read from parcel file descriptor", e);
        } finally {
          // The stream, and with it the underlying file descriptor, is closed whether or not
          // reading succeeded. Errors from close are ignored.
          try {
            stream.close();
          } catch (IOException e) {
            // ignored
          }
        }
        ByteBuffer buffer = ByteBuffer.wrap(pixels);
        Bitmap created = Bitmap.createBitmap(width, height, config);
        // copyPixelsFromBuffer needs enough bytes for the whole image; for example, a 4 x 2
        // ARGB_8888 bitmap needs 32.
        created.copyPixelsFromBuffer(buffer);
        teleporter.d = created;
        teleporter.e = true;
      }
      decoded = teleporter.d;
    } else {
      decoded = null;
    }
    this.bitmap = decoded;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int header = ParcelHelper.beginObjectHeader(dest);
    // Field ids 2 to 5 must match the cases in InstantAppIntentInfoCreator. Only the teleporter is
    // written, not the decoded bitmap.
    ParcelHelper.writeParcelable(dest, 2, this.intent, flags, false);
    ParcelHelper.writeString(dest, 3, this.packageName, false);
    ParcelHelper.writeString(dest, 4, this.referrer, false);
    ParcelHelper.writeParcelable(dest, 5, this.teleporter, flags, false);
    ParcelHelper.finishObjectHeader(dest, header);
  }
}
