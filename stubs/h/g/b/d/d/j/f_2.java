// Stand-in for Play services' PendingResult (short name h.g.b.d.d.j.f_2): holds one result, hands it
// to await() and to the result callback.
package h.g.b.d.d.j;

import java.util.concurrent.CountDownLatch;

public class f_2<R extends j_2> implements h.g.b.d.d.j.p.e_2<R> {
    public final CountDownLatch a = new CountDownLatch(1);
    public R b;
    public k_2<? super R> c;

    public f_2() {
    }

    public f_2(R result) {
        setResult(result);
    }

    public void setResult(R result) {
        k_2<? super R> callback;
        synchronized (this) {
            b = result;
            callback = c;
        }
        a.countDown();
        if (callback != null) callback.onResult(result);
    }

    /**
     * This blocks even on the main thread, which the real await refuses, and gives null if
     * interrupted before a result.
     */
    public R await() {
        try {
            a.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return b;
    }

    public void setResultCallback(k_2<? super R> callback) {
        R result;
        synchronized (this) {
            c = callback;
            result = b;
        }
        if (result != null) callback.onResult(result);
    }
}
