// Stand-in for Play Games' secondary callbacks binder interface (short name h.g.b.d.h.q.f0).
package h.g.b.d.h.q;

import android.os.IInterface;

public interface f0 extends IInterface {
}
