/*
 * Service calls a client can make; each one takes a zzs that later receives the results.
 */
package com.google.android.gms.internal.instantapps;

import android.os.IInterface;

import shaded.services.client.base.tasks.TaskSource;

public interface zzu extends IInterface {
    void zza(zzs instantAppsCallbacks, String str, TaskSource taskSource);

    void zza(zzs instantAppsCallbacks);

    void zzb(zzs instantAppsCallbacks);
}
