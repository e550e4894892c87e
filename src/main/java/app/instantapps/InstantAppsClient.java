/*
 * Client for the instant apps API, built on the shared InstantApps.API descriptor with default
 * options and no API options.
 */
package app.instantapps;

import android.content.Context;

import app.common.api.ApiClientBase;

import com.google.android.gms.internal.instantapps.zzy;

public class InstantAppsClient extends ApiClientBase<Object> {

  public final zzy internalApi = new zzy();

  public InstantAppsClient(Context context) {
    super(context, InstantApps.API, null, ApiClientBase.Options.DEFAULT);
  }
}
