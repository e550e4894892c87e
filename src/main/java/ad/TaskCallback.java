/*
 * Runnable that, when run, reports an ad click through the val$j field of the given source.
 */
package ad;

import vw.AdmobSCM$a;

public class TaskCallback implements Runnable {
  public final AdmobSCM$a source;

  public TaskCallback(AdmobSCM$a source) {
    this.source = source;
  }

  @Override
  public void run() {
    source.val$j.onAdClicked();
  }
}
