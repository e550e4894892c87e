// Stand-in for the Play Games sign-in helper library's GameHelper (short name h.g.c.b). It owns the API
// client, begins sign-in and tells its listener whether sign-in succeeded. The stand-in client never
// connects, so the listener hears "not signed in".
package h.g.c;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import h.g.b.d.d.j.e_2;

public class b implements e_2.b, e_2.c {
    /** Request code for activities whose result the helper ignores. */
    public static final int u = 5001;
    public static final int RC_RESOLVE = 9001;
    public boolean a_4;
    public boolean b;
    public Activity e;
    public Context f;
    public e_2.a g_4;
    public h.g.b.d.h.f_2.a h_4 = new h.g.b.d.h.f_2.a();
    public e_2 i;
    public final int j;
    public boolean k = true;
    public boolean p = true;
    public final Handler q = new Handler(Looper.getMainLooper());
    public a s;

    public b(Activity activity, int clientsRequested) {
        e = activity;
        f = activity.getApplicationContext();
        j = clientsRequested;
    }

    public void a(String message) {
        Log.d("GameHelper", message);
    }

    /** Begins a user-initiated sign-in. */
    public void b() {
        if (i.l()) {
            c(true);
            return;
        }
        b = true;
        i.d();
    }

    public e_2 f() {
        return i;
    }

    public void c(boolean success) {
        a("Notifying listener, success=" + success);
        if (s != null) {
            if (success) s.m();
            else s.w();
        }
    }

    public void onConnected(Bundle connectionHint) {
        b = false;
        c(true);
    }

    public void onConnectionSuspended(int cause) {
        b = false;
    }

    public void onConnectionFailed(h.g.b.d.d.b result) {
        a("onConnectionFailed: " + result);
        b = false;
        if (result.hasResolution()) {
            try {
                b = true;
                e.startIntentSenderForResult(result.b.getIntentSender(), RC_RESOLVE, null, 0, 0, 0);
                return;
            } catch (Exception ex) {
                b = false;
            }
        }
        c(false);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_RESOLVE) return;
        b = false;
        if (resultCode == Activity.RESULT_OK) {
            b = true;
            i.d();
        } else {
            c(false);
        }
    }

    public void onStop() {
        if (i != null && i.l()) i.e();
        b = false;
    }

    /** GameHelperListener. */
    public interface a {
        void m();

        void w();
    }
}
