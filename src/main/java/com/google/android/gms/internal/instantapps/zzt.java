/*
 * Client proxy for the service interface. Each call gets a fresh parcel from zza(), writes the
 * callbacks object and any further arguments, then sends the parcel with a fixed transaction code.
 */
package com.google.android.gms.internal.instantapps;

import android.os.IBinder;
import android.os.Parcel;

import shaded.services.client.base.tasks.TaskSource;

public final class zzt extends zzb implements zzu {
    public zzt(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.instantapps.internal.IInstantAppsService");
    }

    @Override
    public final void zza(zzs instantAppsCallbacks, String str, TaskSource taskSource) {
        // Callbacks, string and TaskSource are written in this order under code 19, and the
        // receiver must read them in the same order.
        Parcel parcel = zza();
        zzd.zza(parcel, instantAppsCallbacks);
        parcel.writeString(str);
        zzd.zza(parcel, taskSource);
        zza(19, parcel);
    }

    @Override
    public final void zzb(zzs instantAppsCallbacks) {
        Parcel parcel = zza();
        zzd.zza(parcel, instantAppsCallbacks);
        zza(40, parcel);
    }

    @Override
    public final void zza(zzs instantAppsCallbacks) {
        Parcel parcel = zza();
        zzd.zza(parcel, instantAppsCallbacks);
        zza(29, parcel);
    }
}
