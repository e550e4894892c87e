// Stand-in for Play services' ConnectionResult (short name h.g.b.d.d.b).
package h.g.b.d.d;

import android.app.PendingIntent;

public final class b {
    public final int a;
    public final PendingIntent b;

    public b(int errorCode, PendingIntent resolution) {
        a = errorCode;
        b = resolution;
    }

    public boolean hasResolution() {
        return b != null;
    }

    public String toString() {
        // The status code is printed as a number, while the real class prints its constant name.
        return "ConnectionResult{statusCode=" + a + ", resolution=" + b + "}";
    }
}
