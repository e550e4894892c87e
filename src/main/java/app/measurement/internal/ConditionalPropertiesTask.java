/*
 * Fetches conditional user properties for an app id and origin from the client's data service and
 * converts them to a bundle list. It sends a list to the callback in the finally block: the
 * results on success, or an empty list when the service is null or a RemoteException occurs.
 */
package app.measurement.internal;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzn;

import java.util.ArrayList;

public final class ConditionalPropertiesTask implements Runnable {
  public final String appId;
  public final String origin;
  public final AppInfo filter;
  public final zzn callback;
  public final ServiceClient owner;

  public ConditionalPropertiesTask(ServiceClient owner, String appId, String origin, AppInfo filter,
      zzn callback) {
    this.owner = owner;
    this.appId = appId;
    this.origin = origin;
    this.filter = filter;
    this.callback = callback;
  }

  @Override
  public final void run() {
    ArrayList<Bundle> resultList = new ArrayList<>();
    try {
      DataService dataService = owner.dataService;
      if (dataService == null) {
        owner.getLogger().errors.logError("Failed to get conditional properties",
            appId,
            origin);
      } else {
        resultList =
            BundleUtils.toBundleList(dataService.getConditionalUserProperties(appId, origin, filter));

        // The service is marked active only after a successful fetch and conversion.
        owner.markServiceActive();
      }
    } catch (RemoteException e) {
      owner.getLogger().errors.logFailure("Failed to get conditional properties",
          appId,
          origin,
          e);
    } finally {
      // This runs even on error, so the callback is answered with whatever list was built; the
      // list is empty if the fetch did not complete.
      owner.getBundleUtils().sendBundleList(callback, resultList);
    }
  }
}
