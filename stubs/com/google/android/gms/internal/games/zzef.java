// Stand-in for Play Games' popup manager factory (com.google.android.gms.internal.games.zzef).
package com.google.android.gms.internal.games;

public abstract class zzef {
    public abstract zzed zzba();
}
