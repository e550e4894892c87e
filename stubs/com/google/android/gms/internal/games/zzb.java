// Stand-in for Play services' binder proxy base (games copy): sends transactions to the remote.
package com.google.android.gms.internal.games;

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

    /** Sends the call and returns the reply for the caller to read and recycle. */
    public final Parcel zza(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            zza.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            reply.recycle();
            // A RemoteException is wrapped in IllegalStateException here, whereas Play services'
            // proxy declares it and rethrows it.
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }

    public final void zzb(int code, Parcel data) {
        zza(code, data).recycle();
    }
}
