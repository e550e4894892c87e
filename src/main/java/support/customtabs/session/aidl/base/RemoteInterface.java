/*
 * Marker interface that adds no methods to IInterface.
 */
package support.customtabs.session.aidl.base;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {}
