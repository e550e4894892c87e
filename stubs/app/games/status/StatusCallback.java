// Stand-in for a Play Games record sent to the service with a change request (GamesServiceProxy); its fields are never read.
package app.games.status;

import com.google.android.gms.internal.instantapps.zzbz;

public final class StatusCallback extends zzbz {
}
