package app.chartboost;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of delegates by location. Together with {@link ChartboostForwarder} it dispatches
 * Chartboost events to the delegate of their location.
 */
public class ChartboostRegistry {
    /**
     * A plain HashMap with no locking; register and event dispatch are expected to run on the same
     * thread.
     */
    public static final Map<String, ChartboostDelegate> delegates = new HashMap<String, ChartboostDelegate>();

    public static void register(String location, ChartboostDelegate delegate) {
        // The forwarder is installed only when no delegate is set, so an existing global delegate
        // is kept and then receives no forwarded events.
        if (Chartboost.getDelegate() == null) {
            Chartboost.setDelegate(new ChartboostForwarder());
        }

        // Registering the same location again replaces its delegate.
        delegates.put(location, delegate);
    }
}
