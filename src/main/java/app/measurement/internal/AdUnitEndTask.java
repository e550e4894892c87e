/*
 * Ends one exposure of an ad unit by lowering its open count in the tracker's adUnitCounts. When a
 * unit's count reaches zero, the unit's exposure duration is logged. When no units remain, the
 * total ad exposure since the first unit began is logged. ConditionalEventTask makes the matching
 * increments.
 */
package app.measurement.internal;

import support.parcel.ParcelHelper;

public final class AdUnitEndTask implements Runnable {
  public final String adUnitId;
  public final long time;
  public final AdExposureTracker owner;

  public AdUnitEndTask(AdExposureTracker tracker, String adUnitId, long time) {
    this.owner = tracker;
    this.adUnitId = adUnitId;
    this.time = time;
  }

  @Override
  public final void run() {
    String adUnit = this.adUnitId;
    long endTime = this.time;
    this.owner.verifyInitialized();
    this.owner.checkOnWorkerThread();
    ParcelHelper.checkNotEmpty(adUnit);
    Integer count = this.owner.adUnitCounts.get(adUnit);
    if (count != null) {
      ScreenInfo screen = this.owner.getScreenTracker().getCurrentScreen();
      // For example, a count of 2 drops to 1 and is stored back; only a count of 1 ends the unit.
      int remaining = count - 1;
      if (remaining == 0) {
        this.owner.adUnitCounts.remove(adUnit);
        Long startTime = this.owner.adUnitStartTimes.get(adUnit);
        if (startTime == null) {
          this.owner.getLogger().errors.logInfo("First ad unit exposure time was never set");
        } else {
          // For example, a start of 1000 and an end of 4000 log a duration of 3000.
          long duration = endTime - startTime;
          this.owner.adUnitStartTimes.remove(adUnit);
          this.owner.logAdUnitExposure(adUnit, duration, screen);
        }

        if (this.owner.adUnitCounts.isEmpty()) {
          long firstExposureTime = this.owner.adExposureStartTime;
          if (firstExposureTime == 0L) {
            this.owner.getLogger().errors.logInfo("First ad exposure time was never set");
          } else {
            this.owner.logAdExposure(endTime - firstExposureTime, screen);
            // Zero is the "not set" value tested above, so the next first exposure starts a fresh
            // total.
            this.owner.adExposureStartTime = 0L;
          }
        }
      } else {
        this.owner.adUnitCounts.put(adUnit, remaining);
      }
    } else {
      this.owner.getLogger().errors.logWarning("Call to endAdUnitExposure for unknown ad unit id", adUnit);
    }
  }
}
