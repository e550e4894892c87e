// Stand-in for the instant apps service's AppDetails record (short name zzam).
package com.google.android.gms.internal.instantapps;

import android.os.Parcelable;

public final class zzam extends zzbz {
    public static final Parcelable.Creator<zzam> CREATOR = creator(zzam::new, zzam[]::new);
}
