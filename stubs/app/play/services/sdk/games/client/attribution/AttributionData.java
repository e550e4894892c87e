// Stand-in for Play Games' parcelled a games callback's attribution record (read by GamesCallbacksStub); its fields are never read.
package app.play.services.sdk.games.client.attribution;

import android.os.Parcelable;

import com.google.android.gms.internal.instantapps.zzbz;

public final class AttributionData extends zzbz {
    public static final Parcelable.Creator<AttributionData> CREATOR = creator(AttributionData::new, AttributionData[]::new);
}
