// Stand-in for Play services' Api under this name: a named API, its client key and connection builder.
package app.common.api;

import android.content.Context;
import android.os.Looper;

import app.common.internal.ClientConfig;

public final class ApiDescriptor<O> {
    public final String name;
    public final Builder<?, O> builder;
    public final Key<?> key;

    /**
     * Play services' Api rejects a null client builder or client key with an exception; this stub
     * stores whatever it is given, null included.
     */
    public <C extends Connection> ApiDescriptor(String name, Builder<C, O> builder, Key<C> key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }

    public static final class Key<C> {
    }

    public abstract static class Builder<C, O> {
        public abstract Connection buildConnection(Context context, Looper looper, ClientConfig settings, O options,
                ClientConnection.Callbacks callbacks, ClientConnection.FailureListener failureListener);
    }

    /** A connection to the API's service. */
    public abstract static class Connection {
        public final Context context;
        public final Looper looper;
        public final ClientConnection.Callbacks callbacks;
        public final ClientConnection.FailureListener failureListener;

        public Connection(Context context, Looper looper, ClientConnection.Callbacks callbacks, ClientConnection.FailureListener failureListener) {
            this.context = context;
            this.looper = looper;
            this.callbacks = callbacks;
            this.failureListener = failureListener;
        }
    }
}
