/*
 * Queued call that carries a string. When run, it passes a zzaa wrapping this call, the string and
 * a new TaskSource to the service's three-argument zza. A failure becomes a zzag holding the
 * Status and null.
 */
package com.google.android.gms.internal.instantapps;

import android.content.Context;

import com.google.android.gms.common.api.Status;

import shaded.services.client.base.common.api.ApiClient;
import shaded.services.client.base.common.api.Result;
import shaded.services.client.base.tasks.TaskSource;

public final class zzx extends zzad {
    public final String zzbd;

    public zzx(zzy instantAppsApi, ApiClient apiClient, String str) {
        super(apiClient);
        this.zzbd = str;
    }

    @Override
    public final void zza(Context context, zzu instantAppsService) {
        instantAppsService.zza(new zzaa(this), this.zzbd, new TaskSource());
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new zzag(status, null);
    }
}
