// Stand-in for libGDX's Gdx (short name h.d.a.e_2), which also holds libGDX's Actions factory methods
// and, under the same short name, Play services' Preconditions and SafeParcel helpers.
package h.d.a;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public class e_2 {
    public static volatile h.d.a.a a_4;
    public static volatile h.d.a.l.a.l_2 b;
    public static volatile h.d.a.l.a.m_2 d;
    public static volatile h.d.a.d_2 e;

    // ---- Actions (scene2d.actions.Actions) static factory methods: BEGIN (written by the scene2d part) ----

    public static <T extends h.d.a.r.a.a> T a(Class<T> type) {
        h.d.a.s.v<T> pool = h.d.a.s.w.c(type);
        T action = pool.d();
        action.c = pool;
        return action;
    }

    public static h.d.a.r.a.j.b c(float alpha) {
        return alphaTo(alpha, 0, null);
    }

    static h.d.a.r.a.j.b alphaTo(float alpha, float duration, h.d.a.p.d_2 interpolation) {
        h.d.a.r.a.j.b action = a(h.d.a.r.a.j.b.class);
        action.k = alpha;
        action.d = duration;
        action.f = interpolation;
        return action;
    }

    public static h.d.a.r.a.j.b N(float duration) {
        return alphaTo(1, duration, null);
    }

    public static h.d.a.r.a.j.b O(float duration) {
        return alphaTo(0, duration, null);
    }

    public static h.d.a.r.a.j.c_2 H(float duration) {
        h.d.a.r.a.j.c_2 action = a(h.d.a.r.a.j.c_2.class);
        action.e = duration;
        return action;
    }

    public static h.d.a.r.a.j.c_2 I(float duration, h.d.a.r.a.a delayed) {
        h.d.a.r.a.j.c_2 action = H(duration);
        action.d = delayed;
        return action;
    }

    public static h.d.a.r.a.j.n_2 F0(Runnable runnable) {
        h.d.a.r.a.j.n_2 action = a(h.d.a.r.a.j.n_2.class);
        action.d = runnable;
        return action;
    }

    public static h.d.a.r.a.j.j_2 y0() {
        return a(h.d.a.r.a.j.j_2.class);
    }

    public static h.d.a.r.a.j.j_2 z0(h.d.a.r.a.b removeActor) {
        h.d.a.r.a.j.j_2 action = a(h.d.a.r.a.j.j_2.class);
        action.b = removeActor;
        return action;
    }

    public static h.d.a.r.a.j.t_2 Z0(boolean visible) {
        h.d.a.r.a.j.t_2 action = a(h.d.a.r.a.j.t_2.class);
        action.d = visible;
        return action;
    }

    public static h.d.a.r.a.j.k_2 Q(h.d.a.r.a.a repeated) {
        h.d.a.r.a.j.k_2 action = a(h.d.a.r.a.j.k_2.class);
        action.e = -1;
        action.d = repeated;
        return action;
    }

    public static h.d.a.r.a.j.q L0() {
        return a(h.d.a.r.a.j.q.class);
    }

    public static h.d.a.r.a.j.q M0(h.d.a.r.a.a a1) {
        return R0(a1);
    }

    public static h.d.a.r.a.j.q N0(h.d.a.r.a.a a1, h.d.a.r.a.a a2) {
        return R0(a1, a2);
    }

    public static h.d.a.r.a.j.q O0(h.d.a.r.a.a a1, h.d.a.r.a.a a2, h.d.a.r.a.a a3) {
        return R0(a1, a2, a3);
    }

    public static h.d.a.r.a.j.q P0(h.d.a.r.a.a a1, h.d.a.r.a.a a2, h.d.a.r.a.a a3, h.d.a.r.a.a a4) {
        return R0(a1, a2, a3, a4);
    }

    public static h.d.a.r.a.j.q Q0(h.d.a.r.a.a a1, h.d.a.r.a.a a2, h.d.a.r.a.a a3, h.d.a.r.a.a a4, h.d.a.r.a.a a5) {
        return R0(a1, a2, a3, a4, a5);
    }

    public static h.d.a.r.a.j.q R0(h.d.a.r.a.a... actions) {
        h.d.a.r.a.j.q action = L0();
        for (h.d.a.r.a.a each : actions) action.e(each);
        return action;
    }

    public static h.d.a.r.a.j.h_2 k0(h.d.a.r.a.a a1, h.d.a.r.a.a a2) {
        h.d.a.r.a.j.h_2 action = a(h.d.a.r.a.j.h_2.class);
        action.e(a1);
        action.e(a2);
        return action;
    }

    public static h.d.a.r.a.j.h_2 l0(h.d.a.r.a.a a1, h.d.a.r.a.a a2, h.d.a.r.a.a a3) {
        h.d.a.r.a.j.h_2 action = k0(a1, a2);
        action.e(a3);
        return action;
    }

    public static h.d.a.r.a.j.g_2 e0(float x, float y) {
        return g0(x, y, 0, null);
    }

    public static h.d.a.r.a.j.g_2 f0(float x, float y, float duration) {
        return g0(x, y, duration, null);
    }

    public static h.d.a.r.a.j.g_2 g0(float x, float y, float duration, h.d.a.p.d_2 interpolation) {
        h.d.a.r.a.j.g_2 action = a(h.d.a.r.a.j.g_2.class);
        action.l = x;
        action.m = y;
        action.d = duration;
        action.f = interpolation;
        return action;
    }

    public static h.d.a.r.a.j.f_2 c0(float amountX, float amountY, float duration) {
        return d0(amountX, amountY, duration, null);
    }

    public static h.d.a.r.a.j.f_2 d0(float amountX, float amountY, float duration, h.d.a.p.d_2 interpolation) {
        h.d.a.r.a.j.f_2 action = a(h.d.a.r.a.j.f_2.class);
        action.k = amountX;
        action.l = amountY;
        action.d = duration;
        action.f = interpolation;
        return action;
    }

    public static h.d.a.r.a.j.l_2 D0(float amount, float duration) {
        return E0(amount, duration, null);
    }

    public static h.d.a.r.a.j.l_2 E0(float amount, float duration, h.d.a.p.d_2 interpolation) {
        h.d.a.r.a.j.l_2 action = a(h.d.a.r.a.j.l_2.class);
        action.k = amount;
        action.d = duration;
        action.f = interpolation;
        return action;
    }

    public static h.d.a.r.a.j.o_2 G0(float amountX, float amountY, float duration, h.d.a.p.d_2 interpolation) {
        h.d.a.r.a.j.o_2 action = a(h.d.a.r.a.j.o_2.class);
        action.k = amountX;
        action.l = amountY;
        action.d = duration;
        action.f = interpolation;
        return action;
    }

    public static h.d.a.r.a.j.p_2 H0(float x, float y) {
        return J0(x, y, 0, null);
    }

    public static h.d.a.r.a.j.p_2 I0(float x, float y, float duration) {
        return J0(x, y, duration, null);
    }

    public static h.d.a.r.a.j.p_2 J0(float x, float y, float duration, h.d.a.p.d_2 interpolation) {
        h.d.a.r.a.j.p_2 action = a(h.d.a.r.a.j.p_2.class);
        action.l = x;
        action.m = y;
        action.d = duration;
        action.f = interpolation;
        return action;
    }

    // ---- Actions: END ----

    // ---- Preconditions ----

    public static <T> T o(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }

    public static <T> T p(T reference, Object errorMessage) {
        if (reference == null) throw new NullPointerException(String.valueOf(errorMessage));
        return reference;
    }

    public static void h(boolean expression, Object errorMessage) {
        if (!expression) throw new IllegalArgumentException(String.valueOf(errorMessage));
    }

    public static void t(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    // ---- SafeParcel reading and writing: a header int holds the field id in its low 16 bits and
    // the size in its high 16 bits, or 0xffff there and the size in the next int ----

    public static int Y0(Parcel parcel) {
        int header = parcel.readInt();
        int size = a(parcel, header);
        int start = parcel.dataPosition();
        // A bad header throws IllegalStateException here, while Play services' SafeParcelReader
        // throws its own ParseException.
        if ((header & 0xffff) != 0x4f45) throw new IllegalStateException("Expected object header. Got 0x" + Integer.toHexString(header));
        int end = start + size;
        if (end < start || end > parcel.dataSize()) throw new IllegalStateException("Size read is invalid start=" + start + " end=" + end);
        return end;
    }

    public static int a(Parcel parcel, int header) {
        return (header & 0xffff0000) != 0xffff0000 ? header >> 16 & 0xffff : parcel.readInt();
    }

    public static void S0(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + a(parcel, header));
    }

    public static Bundle y(Parcel parcel, int header) {
        int size = a(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) return null;
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(position + size);
        return bundle;
    }

    public static IBinder r0(Parcel parcel, int header) {
        int size = a(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) return null;
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(position + size);
        return binder;
    }

    public static void L(Parcel parcel, int end) {
        // IllegalStateException here, where Play services' SafeParcelReader throws its
        // ParseException.
        if (parcel.dataPosition() != end) throw new IllegalStateException("Overread allowed size end=" + end);
    }

    public static int e(Parcel parcel) {
        return b(parcel, 0x4f45);
    }

    static int b(Parcel parcel, int id) {
        parcel.writeInt(0xffff0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void w1(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void c1(Parcel parcel, int id, Bundle bundle, boolean writeNull) {
        if (bundle == null) {
            if (writeNull) parcel.writeInt(id);
            return;
        }
        int start = b(parcel, id);
        parcel.writeBundle(bundle);
        w1(parcel, start);
    }

    public static void g1(Parcel parcel, int id, IBinder binder, boolean writeNull) {
        if (binder == null) {
            if (writeNull) parcel.writeInt(id);
            return;
        }
        int start = b(parcel, id);
        parcel.writeStrongBinder(binder);
        w1(parcel, start);
    }
}
