// Stand-in for the Play billing library's SKU details query task (short name): answers the offered details of the queried ids.
package h.a.a.a;

import billing.client.BillingService;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class b0 implements Callable<Void> {
    private final BillingService client;
    private final List<String> skus;
    private final SkuDetailsResponseListener listener;

    /**
     * The SKU type and the fourth argument are ignored here, so details of every type are
     * answered.
     */
    public b0(BillingService client, String skuType, List<String> skus, String unused, SkuDetailsResponseListener listener) {
        this.client = client;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() {
        // Answers from the shared offered list instead of the Play service, always with the OK
        // result, even when no id matches.
        List<SkuDetails> found = new ArrayList<>();
        synchronized (BillingService.offered) {
            for (SkuDetails details : BillingService.offered) if (skus.contains(details.getSku())) found.add(details);
        }
        client.handler.post(() -> listener.onSkuDetailsResponse(w.ok, found));
        return null;
    }
}
