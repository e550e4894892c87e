// Stand-in for the instant apps service's AppIdentity record (short name zzf).
package com.google.android.gms.internal.instantapps;

import android.os.Parcelable;

public final class zzf extends zzbz {
    public static final Parcelable.Creator<zzf> CREATOR = creator(zzf::new, zzf[]::new);
}
