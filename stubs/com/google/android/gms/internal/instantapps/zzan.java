// Stand-in for the instant apps service's PackageRequest record (short name zzan).
package com.google.android.gms.internal.instantapps;

import android.os.Parcelable;

public final class zzan extends zzbz {
    public static final Parcelable.Creator<zzan> CREATOR = creator(zzan::new, zzan[]::new);
}
