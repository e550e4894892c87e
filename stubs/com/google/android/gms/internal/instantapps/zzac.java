// Stand-in for zzz's result (short name zzac): only a status.
package com.google.android.gms.internal.instantapps;

import com.google.android.gms.common.api.Status;

import shaded.services.client.base.common.api.Result;

public final class zzac implements Result {
    public final Status zzbh;

    public zzac(zzz call, Status status) {
        zzbh = status;
    }

    public Status getStatus() {
        return zzbh;
    }
}
