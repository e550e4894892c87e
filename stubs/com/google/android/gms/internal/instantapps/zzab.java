// Stand-in for the callbacks of zzz (short name zzab): the answer's status becomes zzz's result.
package com.google.android.gms.internal.instantapps;

import com.google.android.gms.common.api.Status;

public final class zzab extends zzo {
    public final zzz zzbg;

    public zzab(zzz call) {
        zzbg = call;
    }

    public void zza(Status status, boolean value) {
        zzbg.setResult(new zzac(zzbg, status));
    }
}
