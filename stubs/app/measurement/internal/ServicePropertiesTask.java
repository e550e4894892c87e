// Stand-in for the analytics measurement task that fetches user properties from the service and always
// answers the callback (name to value).
package app.measurement.internal;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzn;

public final class ServicePropertiesTask implements Runnable {
    public final ServiceClient owner;
    public final String appId;
    public final String origin;
    public final boolean includeInternal;
    public final AppInfo app;
    public final zzn callback;

    public ServicePropertiesTask(ServiceClient owner, String appId, String origin, boolean includeInternal, AppInfo app, zzn callback) {
        this.owner = owner;
        this.appId = appId;
        this.origin = origin;
        this.includeInternal = includeInternal;
        this.app = app;
        this.callback = callback;
    }

    public void run() {
        Bundle answer = new Bundle();
        try {
            if (owner.dataService == null) {
                owner.getLogger().errors.logError("Failed to get user properties", appId, origin);
            } else {
                // Only string values can reach the answer here, because the stub record holds no
                // long or double value.
                for (UserPropertyValue p : owner.dataService.getUserProperties(appId, origin, includeInternal, app)) answer.putString(p.name, p.value);
                owner.markServiceActive();
            }
        } catch (RemoteException e) {
            owner.getLogger().errors.logFailure("Failed to get user properties", appId, origin, e);
        } finally {
            owner.getBundleUtils().send(callback, answer);
        }
    }
}
