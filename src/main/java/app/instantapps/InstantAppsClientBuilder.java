/*
 * Factory the API descriptor uses to open a connection. It passes the context, looper and both
 * callback objects to zzaf, and it does not use the client config or the API options.
 */
package app.instantapps;

import android.content.Context;
import android.os.Looper;

import app.common.api.ApiDescriptor;
import app.common.api.ClientConnection;
import app.common.internal.ClientConfig;

import com.google.android.gms.internal.instantapps.zzaf;

public final class InstantAppsClientBuilder extends ApiDescriptor.Builder {

  @Override
  public final ApiDescriptor.Connection buildConnection(Context context, Looper looper,
      ClientConfig clientSettings, Object apiOptions,
      ClientConnection.Callbacks connectionCallbacks, ClientConnection.FailureListener services) {
    return new zzaf(context, looper, connectionCallbacks, services);
  }
}
