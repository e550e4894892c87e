// Stand-in for Play Games' GamesClientImpl (short name h.g.b.d.h.q.p0): the bound games service, the
// callback base whose answers become results, listener notifiers and the result records.
package h.g.b.d.h.q;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public class p0 extends h.g.b.d.d.l.b<h.g.b.d.h.q.h0> {
    public static void f(RemoteException e) {
        Log.w("GamesClientImpl", "service died", e);
    }

    /** The popup view went away; the service is told about popups only through the view's hint. */
    public void x() {
    }

    /** Hands an event to one listener. */
    public interface p_2 {
        void accept(Object listener);
    }

    /** Callbacks whose answers are ignored unless a subclass takes one and sets it on the result holder. */
    public abstract static class o_2<T> implements e0 {
        public final h.g.b.d.d.j.p.e_2<T> a;

        public o_2(h.g.b.d.d.j.p.e_2<T> resultHolder) {
            a = resultHolder;
        }

        /**
         * Returns null here, while the Play Games callbacks are binder stubs whose asBinder
         * returns the callback object itself.
         */
        public IBinder asBinder() {
            return null;
        }

        public void A(int statusCode, h.g.b.d.h.v.b invitations) {}
        public void B(DataHolder holder) {}
        public void S(DataHolder holder) {}
        public void S1() {}
        public void Y0(DataHolder holder) {}
        public void Z(DataHolder holder) {}
        public void j0(int statusCode, String value) {}
        public void zza(int statusCode, boolean value) {}
        public void zzd(int statusCode, String value) {}
    }

    /** A result whose status comes with a DataHolder. */
    public static class DataResult implements h.g.b.d.d.j.j_2 {
        public final DataHolder c;
        public final Status d;

        public DataResult(DataHolder holder) {
            c = holder;
            d = new Status(1, holder.e, null, null);
        }

        public Status getStatus() {
            return d;
        }
    }

    public static final class y0 extends DataResult {
        public y0(DataHolder holder) {
            super(holder);
        }
    }

    public static final class b extends DataResult {
        public b(DataHolder holder) {
            super(holder);
        }
    }

    public static final class m0 extends DataResult implements h.g.b.d.h.t.k_2.a {
        public m0(DataHolder holder) {
            super(holder);
        }
    }

    /** Player statistics from the first row of the holder, or none when it is empty. */
    public static final class g_2 extends DataResult implements h.g.b.d.h.u.c_2.a {
        public g_2(DataHolder holder) {
            super(holder);
        }

        public h.g.b.d.h.u.a getPlayerStats() {
            if (c.h_4 == 0) return null;
            return new h.g.b.d.h.u.a() {
                float f(String column) { return ((Number) c.get(column, 0)).floatValue(); }
                public float F1() { return f("ave_session_length_minutes"); }
                public float J() { return f("spend_percentile"); }
                public int D() { return (int) f("num_sessions"); }
                public int r1() { return (int) f("days_since_last_played"); }
                public float v0() { return f("num_sessions_percentile"); }
                public float x() { return f("churn_probability"); }
                public float y0() { return f("spend_probability"); }
                public int z0() { return (int) f("num_purchases"); }
            };
        }
    }

    /** A status and a value. */
    public static class ValueResult<V> implements h.g.b.d.d.j.j_2 {
        public final Status c;
        public final V d;

        public ValueResult(Status status, V value) {
            c = status;
            d = value;
        }

        public Status getStatus() {
            return c;
        }
    }

    public static final class i0 extends ValueResult<String> {
        public i0(Status status, String value) {
            super(status, value);
        }
    }

    public static final class l0 extends ValueResult<String> {
        public l0(int statusCode, String value) {
            super(new Status(1, statusCode, null, null), value);
        }
    }

    public static final class h0 extends ValueResult<Boolean> {
        public h0(Status status, boolean value) {
            super(status, value);
        }
    }

    public static final class k0 extends ValueResult<h.g.b.d.h.v.b> {
        public k0(Status status, h.g.b.d.h.v.b invitations) {
            super(status, invitations);
        }
    }

    public final class n0 extends com.google.android.gms.internal.games.zzed {
    }
}
