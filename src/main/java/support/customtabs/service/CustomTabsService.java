/*
 * Binder client side of a service interface whose only call is registerCallback. asInterface turns
 * an IBinder into a CustomTabsService: it returns the object itself when the binder is local and
 * implements the interface, and otherwise a proxy that marshals each call into a Parcel
 * transaction.
 */
package support.customtabs.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import support.customtabs.parcel.CustomTabsCallbackInterface;

public interface CustomTabsService extends IInterface {
   abstract class CustomTabsServiceStub extends Binder implements CustomTabsService {
      public static CustomTabsService asInterface(IBinder binder) {
         // A null binder gives null; a local match skips marshalling entirely.
         if (binder != null) {
            IInterface iface = binder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            if (iface != null && iface instanceof CustomTabsService) {
               return (CustomTabsService)iface;
            } else {
               return new CustomTabsServiceProxy(binder);
            }
         } else {
            return null;
         }
      }

      public static class CustomTabsServiceProxy implements CustomTabsService {
         public IBinder remote;

         public CustomTabsServiceProxy(IBinder remote) {
            this.remote = remote;
         }

         public boolean registerCallback(CustomTabsCallbackInterface callback) {
            try {
               boolean ok = false;
               Parcel data = Parcel.obtain();
               try {
                  Parcel reply = Parcel.obtain();

                  try {
                     // The data order must match what the service reads: interface token, then the
                     // callback binder; the reply carries any remote exception first, then an int
                     // where nonzero means true.
                     data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                     data.writeStrongBinder(callback.asBinder());
                     remote.transact(3, data, reply, 0);
                     reply.readException();
                     ok = reply.readInt() != 0;
                  } finally {
                     // Both parcels go back to the pool in finally blocks, even when transact or
                     // readException throws.
                     reply.recycle();
                  }
               } finally {
                  data.recycle();
               }

               return ok;
            } catch (Throwable thrown) {
               throw rethrow(thrown);
            }
         }

         public IBinder asBinder() {
            return remote;
         }

         // Rethrows checked binder exceptions without declaring them.
         @SuppressWarnings("unchecked")
         private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The generic cast is erased at runtime, so any Throwable, including a checked
            // RemoteException, is thrown unchanged; the RuntimeException return type only lets
            // callers write throw rethrow(...), and no value is ever returned.
            throw (T) thrown;
         }
      }
   }

   boolean registerCallback(CustomTabsCallbackInterface callback);
}
