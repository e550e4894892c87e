// Stand-in for Play services' BaseGmsClient (short name h.g.b.d.d.l.b): holds the bound service.
package h.g.b.d.d.l;

import android.os.IInterface;

public abstract class b<T extends IInterface> {
    public T c;

    public boolean isConnected() {
        return c != null;
    }

    public T getService() {
        if (c == null) throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        return c;
    }
}
