/*
 * Runnable that gets the service client from the given service, runs the thread and initialization
 * checks, reads app info, and queues a ServicePropertiesTask. That task carries the requested app
 * id, origin, flag and callback through runOnService.
 */
package app.measurement.internal;

import com.google.android.gms.internal.measurement.zzn;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ConditionalPropertiesRunnable implements Runnable {
  public final AppMeasurementDynamiteService service;
  public final zzn callback;
  public final String appId;
  public final String origin;
  public final boolean isLoggable;

  public ConditionalPropertiesRunnable(AppMeasurementDynamiteService service,
      zzn callback, String appId, String origin, boolean isLoggable) {
    this.service = service;
    this.callback = callback;
    this.appId = appId;
    this.origin = origin;
    this.isLoggable = isLoggable;
  }

  @Override
  public final void run() {
    ServiceClient client = service.a.getServiceClient();
    zzn resultCallback = callback;
    String requestedAppId = appId;
    String requestedOrigin = origin;
    boolean flag = isLoggable;
    // Both checks run before getAppInfo, so app info is only read once they pass.
    client.checkOnWorkerThread();
    client.verifyInitialized();
    AppInfo appInfo = client.getAppInfo(false);
    client.runOnService(new ServicePropertiesTask(client, requestedAppId, requestedOrigin, flag,
        appInfo, resultCallback));
  }
}
