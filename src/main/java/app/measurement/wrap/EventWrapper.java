/*
 * Holds a single zzx reference passed in at construction.
 */
package app.measurement.wrap;

import com.google.android.gms.internal.measurement.zzx;

public class EventWrapper {
    public final zzx delegate;

    public EventWrapper(zzx appEvent) {
        delegate = appEvent;
    }
}
