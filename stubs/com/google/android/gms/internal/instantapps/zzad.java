// Stand-in for Play services' API call (BaseImplementation.ApiMethodImpl, instant apps copy): runs
// against the service and ends in a result, or in createFailedResult when the call cannot be made.
package com.google.android.gms.internal.instantapps;

import android.content.Context;

import com.google.android.gms.common.api.Status;

import shaded.services.client.base.common.api.ApiClient;
import shaded.services.client.base.common.api.PendingResult;
import shaded.services.client.base.common.api.Result;

public abstract class zzad<R> extends PendingResult<R> {
    public final ApiClient zzbe;

    public zzad(ApiClient client) {
        zzbe = client;
    }

    public abstract void zza(Context context, zzu service);

    public abstract Result createFailedResult(Status status);

    @SuppressWarnings("unchecked")
    public final void setFailedResult(Status status) {
        setResult((R) createFailedResult(status));
    }
}
