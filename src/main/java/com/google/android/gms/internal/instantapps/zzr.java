/*
 * Decodes incoming binder transactions for the callbacks interface and forwards each one to the
 * matching zzs method, whose bodies subclasses supply. For every handled code except 10, a Status
 * is read first and then the payload, so the sender must write them in that order. Codes that are
 * not listed make dispatchTransaction return false.
 */
package com.google.android.gms.internal.instantapps;

import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.BitmapTeleporter;

import shaded.services.client.base.tasks.ResultInfo;

public abstract class zzr extends zza implements zzs {
    public zzr() {
        // Interface descriptor handed to the base class; it names the callbacks interface that
        // this stub answers for.
        super("com.google.android.gms.instantapps.internal.IInstantAppsCallbacks");
    }

    // Routes each incoming transaction code to the matching callback.
    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        switch (code) {
            case 2:
                zza(zzd.zza(parcel, Status.CREATOR), zzd.zza(parcel, zzw.CREATOR));
                break;
            case 9:
                zza(zzd.zza(parcel, Status.CREATOR), zzd.zza(parcel, zzan.CREATOR));
                break;
            case 10:
                // Code 10 carries only an int and no Status, and goes to the single-argument zza.
                zza(parcel.readInt());
                break;
            case 12:
                zza(zzd.zza(parcel, Status.CREATOR), parcel.readInt());
                break;
            case 13:
                zza(zzd.zza(parcel, Status.CREATOR), zzd.zza(parcel, zzam.CREATOR));
                break;
            case 18:
                zza(zzd.zza(parcel, Status.CREATOR), zzd.zza(parcel, PackageInfo.CREATOR));
                break;
            case 19:
                zza(zzd.zza(parcel, Status.CREATOR), zzd.zza(parcel, ResultInfo.CREATOR));
                break;
            case 20:
                // Code 20 reads a typed list of zzay directly from the parcel rather than through
                // zzd.
                zza(zzd.zza(parcel, Status.CREATOR), parcel.createTypedArrayList(zzay.CREATOR));
                break;
            case 21:
                zza(zzd.zza(parcel, Status.CREATOR), zzd.zza(parcel, ParcelFileDescriptor.CREATOR));
                break;
            case 22:
                zza(zzd.zza(parcel, Status.CREATOR), zzd.zza(parcel, BitmapTeleporter.CREATOR));
                break;
            case 23:
                zza(zzd.zza(parcel, Status.CREATOR), zzd.zza(parcel, zzn.CREATOR));
                break;
            case 24:
                zza(zzd.zza(parcel, Status.CREATOR), parcel.createByteArray());
                break;
            case 25:
                // Codes 25, 26 and 27 read the same kind of payload and differ only in their
                // target: zzb, zzc and zza, each of which takes a Status and a boolean.
                zzb(zzd.zza(parcel, Status.CREATOR), zzd.zza(parcel));
                break;
            case 26:
                zzc(zzd.zza(parcel, Status.CREATOR), zzd.zza(parcel));
                break;
            case 27:
                zza(zzd.zza(parcel, Status.CREATOR), zzd.zza(parcel));
                break;
            default:
                return false;
        }
        return true;
    }
}
