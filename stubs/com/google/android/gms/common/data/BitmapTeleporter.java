// Stand-in for Play services' BitmapTeleporter: a bitmap sent through a file descriptor; the reader
// decodes it once into d and sets e.
package com.google.android.gms.common.data;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class BitmapTeleporter implements Parcelable {
    public static final Parcelable.Creator<BitmapTeleporter> CREATOR = new Parcelable.Creator<BitmapTeleporter>() {
        public BitmapTeleporter createFromParcel(Parcel in) {
            return new BitmapTeleporter(in.readTypedObject(ParcelFileDescriptor.CREATOR));
        }

        public BitmapTeleporter[] newArray(int size) {
            return new BitmapTeleporter[size];
        }
    };
    public final ParcelFileDescriptor b;
    public Bitmap d;
    public boolean e;

    public BitmapTeleporter(ParcelFileDescriptor descriptor) {
        b = descriptor;
    }

    public int describeContents() {
        return CONTENTS_FILE_DESCRIPTOR;
    }

    /**
     * Only an existing descriptor is sent here, whereas Play services' version writes a held
     * bitmap through a pipe when it has no descriptor.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedObject(b, flags);
    }
}
