// Stand-in for the analytics measurement service binder interface: the calls the shipped tasks make.
package app.measurement.internal;

import android.os.RemoteException;

import java.util.List;

public interface DataService {
    List<ConditionalUserProperty> getConditionalUserProperties(String appId, String origin, AppInfo app) throws RemoteException;

    List<UserPropertyValue> getUserProperties(String appId, String origin, boolean includeInternal, AppInfo app) throws RemoteException;

    String getAppInstanceId(AppInfo app) throws RemoteException;
}
