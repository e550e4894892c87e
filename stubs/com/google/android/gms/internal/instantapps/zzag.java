// Stand-in for zzx's result (short name zzag): a status and the service's answer.
package com.google.android.gms.internal.instantapps;

import com.google.android.gms.common.api.Status;

import shaded.services.client.base.tasks.ResultInfo;
import shaded.services.client.base.tasks.TaskResult;

public final class zzag implements TaskResult {
    public final Status zzbi;
    public final ResultInfo zzbj;

    public zzag(Status status, ResultInfo info) {
        zzbi = status;
        zzbj = info;
    }

    public Status getStatus() {
        return zzbi;
    }
}
