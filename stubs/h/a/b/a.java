// Stand-in for the Play billing library's logger (short name; billing.internal.Logger under another name).
package h.a.b;

import android.util.Log;

public final class a {
    public static void f(String tag, String msg) {
        Log.w(tag, msg);
    }
}
