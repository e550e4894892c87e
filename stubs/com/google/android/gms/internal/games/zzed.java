// Stand-in for Play Games' popup manager base (short name com.google.android.gms.internal.games.zzed).
package com.google.android.gms.internal.games;

public abstract class zzed {
}
