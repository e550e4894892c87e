/*
 * Entry point for the instant apps API. It holds the key and the builder that together make up the
 * API descriptor, and it creates clients bound to that descriptor.
 */
package app.instantapps;

import android.content.Context;

import app.common.api.ApiDescriptor;

import com.google.android.gms.internal.instantapps.zzaf;
import com.google.android.gms.internal.instantapps.zzy;

public final class InstantApps {
  public static final ApiDescriptor.Key<zzaf> API_KEY = new ApiDescriptor.Key<>();
  /**
   * Static fields initialize in textual order, so API_KEY and API_BUILDER are already set when API
   * is built from them.
   */
  public static final ApiDescriptor.Builder<zzaf, Object> API_BUILDER = new InstantAppsClientBuilder();

  @Deprecated
  public static final ApiDescriptor<Object> API =
      new ApiDescriptor<>("InstantApps.API", API_BUILDER, API_KEY);

  static {
    new zzy();
  }

  public static InstantAppsClient getClient(Context context) {
    return new InstantAppsClient(context);
  }
}
