// Stand-in for Play services' binder proxy base (instant apps copy): sends transactions to the remote.
package com.google.android.gms.internal.instantapps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zzb implements IInterface {
    public final IBinder zza;
    public final String zzb;

    public zzb(IBinder remote, String descriptor) {
        zza = remote;
        zzb = descriptor;
    }

    public IBinder asBinder() {
        return zza;
    }

    public final Parcel zza() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(zzb);
        return data;
    }

    public final void zza(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            zza.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            // Wraps RemoteException as unchecked; the real proxy throws RemoteException to its
            // caller.
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
