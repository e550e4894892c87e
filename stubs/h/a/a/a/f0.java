// Stand-in for the Play billing library's consume timeout (short name).
package h.a.a.a;

import com.android.billingclient.api.ConsumeResponseListener;

public class f0 implements Runnable {
    private final ConsumeResponseListener listener;

    public f0(ConsumeResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onConsumeResponse(w.timeout, null);
    }
}
