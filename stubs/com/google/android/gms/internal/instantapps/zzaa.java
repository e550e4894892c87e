// Stand-in for the callbacks of zzx (short name zzaa): the answer becomes zzx's result.
package com.google.android.gms.internal.instantapps;

import com.google.android.gms.common.api.Status;

import shaded.services.client.base.tasks.ResultInfo;

public final class zzaa extends zzo {
    public final zzx zzbf;

    public zzaa(zzx call) {
        zzbf = call;
    }

    @SuppressWarnings("unchecked")
    public void zza(Status status, ResultInfo resultInfo) {
        zzbf.setResult(new zzag(status, resultInfo));
    }
}
