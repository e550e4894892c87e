// Stand-in for Play Games' parcelled contents handle, sent to and received from the games service; its fields are never read.
package app.play.services.sdk.handles;

import android.os.Parcelable;

import com.google.android.gms.internal.instantapps.zzbz;

public final class ListenerHandle extends zzbz {
    public static final Parcelable.Creator<ListenerHandle> CREATOR = creator(ListenerHandle::new, ListenerHandle[]::new);
}
