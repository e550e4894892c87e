// Stand-in for Play services' GoogleApiClient (short name h.g.b.d.d.j.e_2). The games service is not
// served: connect() reports SIGN_IN_REQUIRED to the failure listeners, so the client stays
// disconnected. The saved-games store is kept here (name -> bytes, plus a conflicting version).
package h.g.b.d.d.j;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class e_2 extends GoogleApiClient {
    public final Context context;
    public final Set<b> connectedListeners;
    public final Set<c> failedListeners;
    public final Map<h.g.b.d.d.j.a, Object> apis;
    public final Set<Scope> scopes;
    /**
     * Tests set this flag directly. Unlike a real GoogleApiClient, turning it on delivers no
     * onConnected to the ConnectionCallbacks, so tests call onConnected themselves.
     */
    public boolean connected;
    public final Map<String, byte[]> snapshots = new HashMap<>();
    public final Map<String, byte[]> conflicts = new HashMap<>();
    public final Set<h.g.b.d.h.t.a> opened = new HashSet<>();

    public e_2(a builder) {
        context = builder.c;
        connectedListeners = builder.l;
        failedListeners = builder.m;
        apis = builder.g;
        scopes = builder.a_4;
    }

    public boolean l() {
        return connected;
    }

    public void d() {
        new Handler(Looper.getMainLooper()).post(() -> {
            h.g.b.d.d.b result = new h.g.b.d.d.b(CommonStatusCodes.SIGN_IN_REQUIRED, null);
            for (c listener : failedListeners) listener.onConnectionFailed(result);
        });
    }

    public void e() {
        connected = false;
    }

    /** ConnectionCallbacks. */
    public interface b {
        void onConnected(android.os.Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    /** OnConnectionFailedListener. */
    public interface c {
        void onConnectionFailed(h.g.b.d.d.b result);
    }

    /** Builder. */
    public static final class a {
        public final Set<Scope> a_4 = new LinkedHashSet<>();
        public final Set<Scope> b = new LinkedHashSet<>();
        public final Context c;
        public final Map<h.g.b.d.d.j.a, Object> g = new LinkedHashMap<>();
        public final Set<e_2.b> l = new LinkedHashSet<>();
        public final Set<e_2.c> m = new LinkedHashSet<>();

        public a(Context context) {
            c = context;
        }

        public a a(h.g.b.d.d.j.a api) {
            g.put(api, null);
            b.addAll(api.a.a(null));
            a_4.addAll(api.a.a(null));
            return this;
        }

        public e_2 b() {
            return new e_2(this);
        }
    }
}
