// Stand-in for Play services' measurement bundle receiver (short name zzn): takes one answer Bundle.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzn {
    void zza(Bundle bundle) throws RemoteException;
}
