// Stand-in for Play Games' popup location info (short name h.g.b.d.h.q.l0): where a view sits, as a
// connection-hint Bundle.
package h.g.b.d.h.q;

import android.os.Bundle;
import android.os.IBinder;

public final class l0 {
    public IBinder a;
    public final int b;
    public int c = -1;
    public int d;
    public int e;
    public int f;
    public int g;

    public l0(int gravity, IBinder windowToken) {
        b = gravity;
        a = windowToken;
    }

    public Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putInt("popupLocationInfo.gravity", b);
        bundle.putInt("popupLocationInfo.displayId", c);
        bundle.putInt("popupLocationInfo.left", d);
        bundle.putInt("popupLocationInfo.top", e);
        bundle.putInt("popupLocationInfo.right", f);
        bundle.putInt("popupLocationInfo.bottom", g);
        return bundle;
    }
}
