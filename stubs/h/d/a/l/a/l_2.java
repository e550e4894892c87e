// Stand-in for libGDX's backends.android.AndroidGraphics (short name h.d.a.l.a.l_2): a plain View and a frame
// loop on the main looper that drives the ApplicationListener; nothing is drawn (no GL).
package h.d.a.l.a;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class l_2 {
    public final View a;
    public int b, c;
    public final b d;
    public float j;
    public long k = SystemClock.elapsedRealtimeNanos();
    public long l;
    public final h.d.a.p.l_2 n = new h.d.a.p.l_2(5);
    /** continuous rendering; otherwise a frame runs only when requested */
    public boolean o;
    public boolean p, q, r;
    public int s, t;
    public boolean u;
    public final Handler v = new Handler(Looper.getMainLooper());
    public final Runnable w = this::e;

    public l_2(b app) {
        d = app;
        a = new View(app) {
            @Override
            protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                b = w;
                c = h;
                l_2.this.c();
            }

            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                l_2.this.c();
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                return d.y.d(event);
            }
        };
    }

    /** requestRendering */
    public void c() {
        synchronized (this) {
            u = true;
            if (p) return;
            p = true;
        }
        // The frame runs on the main looper 16 ms later, not on a GL render thread as in libGDX.
        v.postDelayed(w, 16);
    }

    /** One frame: create once the view has a size, resize, the posted runnables, render. */
    public void e() {
        synchronized (this) {
            p = false;
            u = false;
        }
        if (q || r || b == 0 || c == 0) return;
        long time = SystemClock.elapsedRealtimeNanos();
        j = l == 0 ? 0 : (time - k) / 1000000000f;
        k = time;
        n.b(j);
        h.d.a.b listener = d.x;
        if (s == 0 && t == 0) listener.create();
        if (s != b || t != c) {
            s = b;
            t = c;
            listener.resize(b, c);
        }
        ArrayList<Runnable> runnables;
        synchronized (d.e) {
            runnables = new ArrayList<>(d.e);
            d.e.clear();
        }
        for (Runnable runnable : runnables) runnable.run();
        l++;
        listener.a();
        // o starts false here, while libGDX renders continuously by default, so another frame
        // follows only a touch, key, posted runnable or size change.
        if (o) c();
    }

    /** pause, from the activity */
    public void f() {
        if (q || r || s == 0) return;
        q = true;
        for (h.d.a.i_2 listener : d.g()) listener.pause();
        d.x.pause();
    }

    /** resume, from the activity */
    public void g() {
        if (!q) return;
        q = false;
        for (h.d.a.i_2 listener : d.g()) listener.resume();
        d.x.resume();
        c();
    }

    /** destroy, from the activity */
    public void h() {
        if (r) return;
        f();
        r = true;
        v.removeCallbacks(w);
        if (s == 0) return;
        for (h.d.a.i_2 listener : d.g()) listener.a();
        d.x.dispose();
    }
}
