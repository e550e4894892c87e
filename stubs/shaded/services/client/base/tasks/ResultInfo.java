// Stand-in for the instant apps service's answer record; its fields are never read by the game.
package shaded.services.client.base.tasks;

import android.os.Parcelable;

import com.google.android.gms.internal.instantapps.zzbz;

public final class ResultInfo extends zzbz {
    public static final Parcelable.Creator<ResultInfo> CREATOR = creator(ResultInfo::new, ResultInfo[]::new);
}
