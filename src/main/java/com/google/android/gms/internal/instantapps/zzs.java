/*
 * Callback interface for results from the service. Each method pairs a Status with one kind of
 * payload, except zza(int). zzr implements the dispatch that decodes a parcel and calls these
 * methods.
 */
package com.google.android.gms.internal.instantapps;

import android.content.pm.PackageInfo;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.BitmapTeleporter;

import shaded.services.client.base.tasks.ResultInfo;

import java.util.List;

public interface zzs extends IInterface {
    void zza(Status status, zzn accountRequest);

    void zza(Status status, zzam appDetails);

    void zza(Status status, BitmapTeleporter bitmapTeleporter);

    /**
     * The three Status-and-boolean methods zza, zzb and zzc differ only by name; zzr feeds them
     * from codes 27, 25 and 26.
     */
    void zza(Status status, boolean value);

    void zza(Status status, byte[] bytes);

    void zzc(Status status, boolean value);

    void zza(Status status, ParcelFileDescriptor parcelFileDescriptor);

    void zza(Status status, List<zzay> list);

    void zza(Status status, int value);

    void zza(Status status, zzw launchData);

    void zza(Status status, PackageInfo packageInfo);

    void zza(Status status, zzan packageRequest);

    void zza(Status status, ResultInfo resultInfo);

    void zza(int code);

    void zzb(Status status, boolean value);
}
