// Stand-in for Play services' measurement event record (short name zzx), held by EventWrapper; its fields are never read.
package com.google.android.gms.internal.measurement;

public final class zzx {
}
