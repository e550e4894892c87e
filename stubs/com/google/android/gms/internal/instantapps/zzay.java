// Stand-in for the instant apps service's ListItem record (short name zzay).
package com.google.android.gms.internal.instantapps;

import android.os.Parcelable;

public final class zzay extends zzbz {
    public static final Parcelable.Creator<zzay> CREATOR = creator(zzay::new, zzay[]::new);
}
