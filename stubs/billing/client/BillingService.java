// Stand-in for the Play billing library's client implementation (short name; BillingClientImpl is it under its real name).
package billing.client;

import android.app.Activity;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import h.a.a.a.w;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/**
 * No store is reached: the client connects at once, offers only the SKU details in {@link #offered}
 * and ends every purchase flow unpaid (USER_CANCELED) unless {@link #payments} holds a purchase for
 * the SKU. Both are empty unless a test's own call fills them.
 */
public class BillingService extends BillingClient {
    public static final List<SkuDetails> offered = Collections.synchronizedList(new ArrayList<>());
    public static final Map<String, Purchase> payments = Collections.synchronizedMap(new HashMap<>());
    /** Purchases paid and not consumed yet. */
    public static final List<Purchase> owned = Collections.synchronizedList(new ArrayList<>());

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PurchasesUpdatedListener listener;
    public final Disposer disposer = new Disposer();
    public Connection connection;
    public Object binder;
    public ExecutorService executor;
    /** 0 disconnected, 2 connected, 3 closed. */
    public int connectionState;

    public BillingService(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public class Disposer {
        public void dispose() {
            listener = null;
        }
    }

    public abstract static class Connection implements ServiceConnection {
        public final Object lock = new Object();
        public Object service;
        public boolean disconnected;
    }

    /**
     * Only four of the library's abstract methods are declared here; the real BillingClient also
     * declares SKU queries, consumption, acknowledgement and endConnection.
     */
    @Override
    public boolean isReady() {
        return connectionState == 2;
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        if (connectionState == 3) {
            stateListener.onBillingSetupFinished(w.l);
            return;
        }
        connectionState = 2;
        stateListener.onBillingSetupFinished(w.ok);
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) return w.l;
        // No purchase screen opens, unlike the real client, which starts the Play store's
        // activity; the prepared purchase is removed from payments, so it reaches only one flow.
        Purchase paid = payments.remove(params.skuDetails.getSku());
        if (paid != null) owned.add(paid);
        handler.post(() -> {
            if (listener == null) return;
            if (paid == null) listener.onPurchasesUpdated(w.canceled, null);
            else listener.onPurchasesUpdated(w.ok, Collections.singletonList(paid));
        });
        return w.ok;
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!isReady()) return new Purchase.PurchasesResult(w.l, null);
        synchronized (owned) {
            // skuType is ignored, so every owned purchase comes back whatever type was asked for,
            // while the real client returns only purchases of that type.
            return new Purchase.PurchasesResult(w.ok, new ArrayList<>(owned));
        }
    }

    /** Runs the task in the background; onTimeout runs on the main thread if it isn't done in time. Null when it can't be scheduled. */
    public Future<?> c(Callable<?> task, long timeoutMs, Runnable onTimeout) {
        if (executor == null) executor = Executors.newSingleThreadExecutor();
        try {
            Future<?> future = executor.submit(task);
            handler.postDelayed(() -> {
                if (!future.isDone() && future.cancel(true)) onTimeout.run();
            }, timeoutMs);
            return future;
        } catch (RejectedExecutionException e) {
            return null;
        }
    }

    /** The result a request gets when it can't be run in the current connection state. */
    public BillingResult e() {
        return connectionState == 0 || connectionState == 3 ? w.l : w.error;
    }
}
