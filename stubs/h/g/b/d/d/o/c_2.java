// Stand-in for Play services' small utilities merged under one short name (h.g.b.d.d.o.c_2): the
// instant-app check, a null check, a platform-version check and a Status from a status code.
package h.g.b.d.d.o;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.common.api.Status;

public final class c_2 {
    /** isInstantApp: the game is installed, never run as an instant app. */
    public static boolean Q(Context context) {
        return false;
    }

    public static <T> T f(T reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }

    /** isAtLeastJellyBeanMR1 */
    public static boolean H() {
        return Build.VERSION.SDK_INT >= 17;
    }

    public static Status z0(int statusCode) {
        return new Status(1, statusCode, null, null);
    }
}
