// Stand-in for the Play billing library's consume task (short name): consumes an owned purchase by its token.
package h.a.a.a;

import billing.client.BillingService;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import java.util.concurrent.Callable;

public class g0 implements Callable<Void> {
    private final BillingService client;
    private final ConsumeParams params;
    private final ConsumeResponseListener listener;

    public g0(BillingService client, ConsumeParams params, ConsumeResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        // Consumes from the shared owned list instead of asking the Play service, and a token
        // matching no purchase gives the not-owned result.
        boolean consumed = BillingService.owned.removeIf(p -> params.a.equals(p.c.optString("token", p.c.optString("purchaseToken"))));
        BillingResult result = consumed ? w.ok : w.notOwned;
        client.handler.post(() -> listener.onConsumeResponse(result, params.a));
        return null;
    }
}
