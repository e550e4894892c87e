// Stand-in for Play services' GoogleApiClient under the shaded name. The instant apps service is not
// served, so an enqueued call ends at once in its failed result (API_UNAVAILABLE).
package shaded.services.client.base.common.api;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.instantapps.zzad;

public class ApiClient {
    public static final int API_UNAVAILABLE = 17;

    public <R> PendingResult<R> enqueue(zzad<R> call) {
        call.setFailedResult(new Status(1, API_UNAVAILABLE, null, null));
        return call;
    }
}
