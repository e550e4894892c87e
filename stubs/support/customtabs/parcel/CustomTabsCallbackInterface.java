// Stand-in for the custom tabs library's ICustomTabsCallback binder interface (stub and proxy).
package support.customtabs.parcel;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomTabsCallbackInterface extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsCallback";
    int TRANSACTION_onNavigationEvent = 2;

    void notifyCallback(int resultCode, Bundle extras);

    abstract class CustomTabsCallbackStub extends Binder implements CustomTabsCallbackInterface {
        public CustomTabsCallbackStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static CustomTabsCallbackInterface asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof CustomTabsCallbackInterface) return (CustomTabsCallbackInterface) local;
            return new Proxy(binder);
        }

        public IBinder asBinder() {
            return this;
        }

        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only the navigation event is handled here. The real ICustomTabsCallback's other
            // calls, such as extraCallback and onPostMessage, go to Binder.onTransact, which
            // returns false for them.
            if (code != TRANSACTION_onNavigationEvent) return super.onTransact(code, data, reply, flags);
            data.enforceInterface(DESCRIPTOR);
            int resultCode = data.readInt();
            notifyCallback(resultCode, data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
            reply.writeNoException();
            return true;
        }
    }

    final class Proxy implements CustomTabsCallbackInterface {
        public final IBinder remote;

        public Proxy(IBinder remote) {
            this.remote = remote;
        }

        public IBinder asBinder() {
            return remote;
        }

        public void notifyCallback(int resultCode, Bundle extras) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(resultCode);
                data.writeInt(extras != null ? 1 : 0);
                if (extras != null) extras.writeToParcel(data, 0);
                remote.transact(TRANSACTION_onNavigationEvent, data, reply, 0);
                reply.readException();
            } catch (RemoteException e) {
                // The generated ICustomTabsCallback proxy lets RemoteException reach the caller;
                // this stub rethrows it as an unchecked IllegalStateException.
                throw new IllegalStateException(e);
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
