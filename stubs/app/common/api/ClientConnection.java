// Stand-in for Play services' connection listener types (ConnectionCallbacks, OnConnectionFailedListener).
package app.common.api;

public interface ClientConnection {
    interface Callbacks extends h.g.b.d.d.j.e_2.b {
    }

    interface FailureListener extends h.g.b.d.d.j.e_2.c {
    }
}
