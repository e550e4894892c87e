// Stand-in for the analytics measurement ad exposure tracker: how many times each ad unit is on screen
// and since when; exposures are written to the measurement log.
package app.measurement.internal;

import java.util.HashMap;
import java.util.Map;

public final class AdExposureTracker extends ServiceComponent {
    public final Map<String, Integer> adUnitCounts = new HashMap<>();
    public final Map<String, Long> adUnitStartTimes = new HashMap<>();
    public long adExposureStartTime;

    public AdExposureTracker(MeasurementRuntime runtime) {
        super(runtime);
    }

    public boolean isCompressed() {
        return false;
    }

    public ScreenTracker getScreenTracker() {
        return runtime.screenTracker;
    }

    /** Logs the exposures up to time and starts them again from there. */
    public void clearAdUnits(long time) {
        ScreenInfo screen = getScreenTracker().getCurrentScreen();
        for (Map.Entry<String, Long> unit : adUnitStartTimes.entrySet()) {
            logAdUnitExposure(unit.getKey(), time - unit.getValue(), screen);
            unit.setValue(time);
        }
        if (!adUnitStartTimes.isEmpty()) logAdExposure(time - adExposureStartTime, screen);
        adExposureStartTime = time;
    }

    public void logAdUnitExposure(String adUnitId, long duration, ScreenInfo screen) {
        // Only a log line here; the analytics library logs each exposure as an event and drops
        // those shorter than 1000 ms.
        getLogger().notices.logFailure("Ad unit exposure", adUnitId, duration, screen);
    }

    public void logAdExposure(long duration, ScreenInfo screen) {
        getLogger().notices.logError("Ad exposure", duration, screen);
    }
}
