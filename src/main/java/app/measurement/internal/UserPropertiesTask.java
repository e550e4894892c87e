/*
 * Runnable that gets the service client from the given service and runs the thread and
 * initialization checks. It then reads app info and queues a ServiceCallbackTask carrying that
 * info and the callback through runOnService.
 */
package app.measurement.internal;

import com.google.android.gms.internal.measurement.zzn;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class UserPropertiesTask implements Runnable {
  public final zzn callback;
  public final AppMeasurementDynamiteService service;

  public UserPropertiesTask(AppMeasurementDynamiteService service, zzn callback) {
    this.service = service;
    this.callback = callback;
  }

  @Override
  public final void run() {
    ServiceClient client = service.a.getServiceClient();
    zzn resultCallback = callback;
    client.checkOnWorkerThread();
    client.verifyInitialized();
    AppInfo appInfo = client.getAppInfo(false);
    client.runOnService(new ServiceCallbackTask(client, appInfo, resultCallback));
  }
}
