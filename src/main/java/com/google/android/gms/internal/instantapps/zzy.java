/*
 * Entry points that reject a null client or string, then enqueue a zzx or zzz on the client and
 * return its pending result.
 */
package com.google.android.gms.internal.instantapps;

import shaded.services.client.base.common.api.ApiClient;
import shaded.services.client.base.common.api.PendingResult;
import shaded.services.client.base.tasks.TaskResult;
import support.parcel.ParcelHelper;

public final class zzy {
    public final PendingResult<TaskResult> zza(ApiClient client, String str) {
        ParcelHelper.checkNotNull(client);
        ParcelHelper.checkNotNull(str);
        // The string goes into zzx unchanged and reaches the service when the call runs.
        return client.enqueue(new zzx(this, client, str));
    }

    public final PendingResult<Object> zza(ApiClient apiClient) {
        ParcelHelper.checkNotNull(apiClient);
        return apiClient.enqueue(new zzz(this, apiClient));
    }
}
