// Stand-in for the instant apps service connection (short name zzaf). The service is not served.
package com.google.android.gms.internal.instantapps;

import android.content.Context;
import android.os.Looper;

import app.common.api.ApiDescriptor;
import app.common.api.ClientConnection;

public final class zzaf extends ApiDescriptor.Connection {
    public zzaf(Context context, Looper looper, ClientConnection.Callbacks callbacks, ClientConnection.FailureListener failureListener) {
        super(context, looper, callbacks, failureListener);
    }
}
