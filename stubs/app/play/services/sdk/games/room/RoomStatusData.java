// Stand-in for Play Games' parcelled a games callback's room status record (read by GamesCallbacksStub); its fields are never read.
package app.play.services.sdk.games.room;

import android.os.Parcelable;

import com.google.android.gms.internal.instantapps.zzbz;

public final class RoomStatusData extends zzbz {
    public static final Parcelable.Creator<RoomStatusData> CREATOR = creator(RoomStatusData::new, RoomStatusData[]::new);
}
