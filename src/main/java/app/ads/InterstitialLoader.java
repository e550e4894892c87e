/*
 * Builds a client request that carries only a timezone field, compresses and encodes it, and
 * creates a FileCacheUpdater for the cached interstitial page. It stores the updater on the shared
 * holder before starting the update, so other tasks can reach it.
 */
package app.ads;

import app.proto.client.ClientRequest;

public class InterstitialLoader implements Runnable {
  public final Interstitials.Holder holder;

  public InterstitialLoader(Interstitials.Holder holder) {
    this.holder = holder;
  }

  /**
   * Called to load the interstitial.
   */
  @Override
  public void run() {
    ClientRequest.Builder content =
        ClientRequest.newBuilder().setTimezone("ow");
    String message = OfferwallFragment.compressAndEncode(content);
    holder.updater =
        new FileCacheUpdater("appbrain/interstitial.html",
            "inturl", message, "" + "http://%s" + ":" + "8092" + "/" + "interstitial?class=web");
    holder.updater.updateFile();
  }
}
