/*
 * Calls updateFile on the given FileCacheUpdater when run, so a cache refresh can be posted as a
 * Runnable.
 */
package app.ads;

public class InterstitialShowTask implements Runnable {
  public final FileCacheUpdater ad;

  public InterstitialShowTask(Interstitials.Holder holder, FileCacheUpdater ad) {
    this.ad = ad;
  }

  @Override
  public void run() {
    ad.updateFile();
  }
}
