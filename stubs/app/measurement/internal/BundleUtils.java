// Stand-in for the analytics measurement bundle helper: records as Bundles, and answers handed to a
// caller's bundle receiver.
package app.measurement.internal;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzn;

import java.util.ArrayList;
import java.util.List;

public final class BundleUtils {
    public final MeasurementRuntime runtime;

    public BundleUtils(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public static ArrayList<Bundle> toBundleList(List<ConditionalUserProperty> properties) {
        ArrayList<Bundle> list = new ArrayList<>();
        if (properties == null) return list;
        for (ConditionalUserProperty p : properties) {
            Bundle b = new Bundle();
            b.putString("app_id", p.appId);
            b.putString("origin", p.origin);
            if (p.value != null) {
                b.putString("name", p.value.name);
                b.putString("value", p.value.value);
            }
            b.putLong("creation_timestamp", p.creationTime);
            b.putBoolean("active", p.active);
            b.putString("trigger_event_name", p.triggerEventName);
            b.putParcelable("time_to_live", p.timeToLive);
            b.putLong("trigger_timeout", p.triggerTimeout);
            b.putParcelable("time_to_live_event", p.timeToLiveEvent);
            b.putLong("expired_event_time", p.expiredEventTime);
            b.putParcelable("expired_event", p.expiredEvent);
            list.add(b);
        }
        return list;
    }

    public void sendBundleList(zzn receiver, ArrayList<Bundle> list) {
        Bundle answer = new Bundle();
        answer.putParcelableArrayList("r", list);
        send(receiver, answer);
    }

    public void send(zzn receiver, Bundle answer) {
        try {
            receiver.zza(answer);
        } catch (RemoteException e) {
            runtime.logger.warnings.logWarning("Error returning bundle to wrapper", e);
        }
    }
}
