// Stand-in for the instant apps service's default callbacks (short name zzo): every answer is ignored
// unless a subclass overrides it.
package com.google.android.gms.internal.instantapps;

import android.content.pm.PackageInfo;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.BitmapTeleporter;

import java.util.List;

import shaded.services.client.base.tasks.ResultInfo;

public class zzo extends zzr {
    public void zza(Status status, zzn accountRequest) {}
    public void zza(Status status, zzam appDetails) {}
    public void zza(Status status, BitmapTeleporter bitmapTeleporter) {}
    public void zza(Status status, boolean value) {}
    public void zza(Status status, byte[] bytes) {}
    public void zzc(Status status, boolean value) {}
    public void zza(Status status, ParcelFileDescriptor parcelFileDescriptor) {}
    public void zza(Status status, List<zzay> list) {}
    public void zza(Status status, int value) {}
    public void zza(Status status, zzw launchData) {}
    public void zza(Status status, PackageInfo packageInfo) {}
    public void zza(Status status, zzan packageRequest) {}
    public void zza(Status status, ResultInfo resultInfo) {}
    public void zza(int code) {}
    public void zzb(Status status, boolean value) {}
}
