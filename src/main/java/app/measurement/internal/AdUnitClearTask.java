/*
 * Runnable that asks its AdExposureTracker to clear ad units, using the time captured at
 * construction.
 */
package app.measurement.internal;

public final class AdUnitClearTask implements Runnable {
  public final long time;
  public final AdExposureTracker owner;

  public AdUnitClearTask(AdExposureTracker tracker, long clearTime) {
    this.owner = tracker;
    this.time = clearTime;
  }

  @Override
  public final void run() {
    owner.clearAdUnits(time);
  }
}
