// Stand-in for the Play billing library's SKU details timeout (short name).
package h.a.a.a;

import com.android.billingclient.api.SkuDetailsResponseListener;

public class d0 implements Runnable {
    private final SkuDetailsResponseListener listener;

    public d0(SkuDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onSkuDetailsResponse(w.timeout, null);
    }
}
