/*
 * Starts one exposure of an ad unit. The first unit to become visible sets the overall start time,
 * a unit already tracked has its count raised, and a new unit gets a count of 1 and its own start
 * time.
 */
package app.measurement.internal;

import support.parcel.ParcelHelper;

public final class ConditionalEventTask implements Runnable {
  public final String key;
  public final long time;
  public final AdExposureTracker owner;

  public ConditionalEventTask(AdExposureTracker tracker, String adUnitId, long exposureTime) {
    this.owner = tracker;
    this.key = adUnitId;
    this.time = exposureTime;
  }

  @Override
  public final void run() {
    long exposureTime = this.time;
    this.owner.verifyInitialized();
    this.owner.checkOnWorkerThread();
    ParcelHelper.checkNotEmpty(this.key);
    if (owner.adUnitCounts.isEmpty()) {
      this.owner.adExposureStartTime = exposureTime;
    }

    Integer count = this.owner.adUnitCounts.get(this.key);
    if (count != null) {
      this.owner.adUnitCounts.put(this.key, count + 1);
    } else if (this.owner.adUnitCounts.size() >= 100) {
      this.owner.getLogger().notices.logInfo("Too many ads visible");
    } else {
      this.owner.adUnitCounts.put(this.key, 1);
      this.owner.adUnitStartTimes.put(this.key, exposureTime);
    }
  }
}
