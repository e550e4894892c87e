// Stand-in for the analytics measurement task that fetches the app instance id from the service and
// always answers the callback.
package app.measurement.internal;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzn;

public final class ServiceCallbackTask implements Runnable {
    public final ServiceClient owner;
    public final AppInfo app;
    public final zzn callback;

    public ServiceCallbackTask(ServiceClient owner, AppInfo app, zzn callback) {
        this.owner = owner;
        this.app = app;
        this.callback = callback;
    }

    public void run() {
        Bundle answer = new Bundle();
        try {
            if (owner.dataService == null) {
                owner.getLogger().errors.logInfo("Failed to get app instance id");
            } else {
                answer.putString("r", owner.dataService.getAppInstanceId(app));
                owner.markServiceActive();
            }
        } catch (RemoteException e) {
            owner.getLogger().errors.logWarning("Failed to get app instance id", e);
        } finally {
            owner.getBundleUtils().send(callback, answer);
        }
    }
}
