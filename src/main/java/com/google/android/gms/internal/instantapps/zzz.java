/*
 * Queued call like zzx but without a string. When run, it hands the service's single-argument zza
 * a zzab wrapping this call. A failure becomes a zzac built from this call and the Status.
 */
package com.google.android.gms.internal.instantapps;

import android.content.Context;

import com.google.android.gms.common.api.Status;

import shaded.services.client.base.common.api.ApiClient;
import shaded.services.client.base.common.api.Result;

public final class zzz extends zzad<Object> {
    @Override
    public final void zza(Context context, zzu instantAppsService) {
        instantAppsService.zza(new zzab(this));
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new zzac(this, status);
    }

    public zzz(zzy instantAppsApi, ApiClient apiClient) {
        super(apiClient);
    }
}
