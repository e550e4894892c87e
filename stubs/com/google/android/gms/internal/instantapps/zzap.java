// Stand-in for the instant apps service's AccountInfo record (short name zzap).
package com.google.android.gms.internal.instantapps;

import android.os.Parcelable;

public final class zzap extends zzbz {
    public static final Parcelable.Creator<zzap> CREATOR = creator(zzap::new, zzap[]::new);
}
