// Stand-in for a Play Games record sent to the service in an array (GamesServiceProxy); its fields are never read.
package app.games.events;

import com.google.android.gms.internal.instantapps.zzbz;

public final class EventPayload extends zzbz {
}
