// Stand-in for libGDX's backends.android.AndroidApplication (short name h.d.a.l.a.b): the activity base that
// runs the ApplicationListener on the main looper and sets the Gdx fields, also the real Gdx.app.
package h.d.a.l.a;

import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import engine.backend.config.AdRequestConfig;

public class b extends Activity implements h.d.a.a {
    // (no field may be named h, a, c, d or k: that would hide those packages from subclasses)
    public l_2 w;
    public h.d.a.b x;
    public m_2 y;
    public i_2 z;
    public final List<Runnable> e = new ArrayList<>();
    public final List<h.d.a.i_2> f = new ArrayList<>();
    /** log level: 0 none, 1 error, 2 info, 3 debug */
    public int o = 2;

    /** initializeForView */
    public View attachView(h.d.a.b listener, AdRequestConfig config) {
        // No GL surface is created; the view returned is a plain View that draws nothing.
        x = listener;
        w = new l_2(this);
        y = new m_2(w);
        z = new i_2(getAssets(), getFilesDir().getAbsolutePath());
        i();
        return w.a;
    }

    /** Sets the Gdx fields, and the real Gdx.app to an adapter onto this application. */
    void i() {
        h.d.a.e_2.a_4 = this;
        h.d.a.e_2.b = w;
        h.d.a.e_2.d = y;
        h.d.a.e_2.e = z;
        com.badlogic.gdx.Gdx.app = (com.badlogic.gdx.Application) Proxy.newProxyInstance(
                com.badlogic.gdx.Application.class.getClassLoader(),
                new Class[] {com.badlogic.gdx.Application.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        // The three-argument log, debug and error overloads also come here, and
                        // their Throwable is dropped, where libGDX passes it on to the Android
                        // log.
                        case "log": d((String) args[0], (String) args[1]); return null;
                        case "debug": h((String) args[0], (String) args[1]); return null;
                        case "error": j((String) args[0], (String) args[1]); return null;
                        case "postRunnable": p((Runnable) args[0]); return null;
                        case "setLogLevel": o = (Integer) args[0]; return null;
                        case "getLogLevel": return o;
                        case "getType": return com.badlogic.gdx.Application.ApplicationType.Android;
                        case "getVersion": return android.os.Build.VERSION.SDK_INT;
                        case "equals": return proxy == args[0];
                        case "hashCode": return System.identityHashCode(proxy);
                        case "toString": return "Gdx.app of " + this;
                        // Any other Application method, such as getGraphics or getPreferences,
                        // throws here, where a libGDX Android application would answer it.
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    /** the lifecycle listeners, copied */
    List<h.d.a.i_2> g() {
        synchronized (f) {
            return new ArrayList<>(f);
        }
    }

    @Override
    public void p(Runnable runnable) {
        synchronized (e) {
            e.add(runnable);
        }
        if (w != null) w.c();
    }

    @Override
    public void r(h.d.a.i_2 listener) {
        synchronized (f) {
            f.add(listener);
        }
    }

    @Override
    public void s(h.d.a.i_2 listener) {
        synchronized (f) {
            f.remove(listener);
        }
    }

    @Override
    public h.d.a.b l() {
        return x;
    }

    @Override
    public void d(String tag, String message) {
        if (o >= 2) Log.i(tag, message);
    }

    @Override
    public void h(String tag, String message) {
        if (o >= 3) Log.d(tag, message);
    }

    @Override
    public void j(String tag, String message) {
        if (o >= 1) Log.e(tag, message);
    }

    @Override
    public a_2 getType() {
        return a_2.Android;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (w != null) w.f();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (w == null) return;
        i();
        w.g();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (w != null) w.h();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return y != null && y.b(keyCode) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return y != null && y.c(keyCode) || super.onKeyUp(keyCode, event);
    }
}
