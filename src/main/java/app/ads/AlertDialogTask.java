/*
 * Shows a dialog on an activity, unless the activity is destroyed or a dialog fragment with the
 * same tag is already present.
 */
package app.ads;

import android.app.Activity;
import android.app.FragmentManager;

import app.comeback.DialogInfo;
import app.core.ActivityUtils;
import app.core.AppBootstrap;

public class AlertDialogTask implements Runnable {
  public final Activity activity;
  public final DialogInfo dialogInfo;

  public AlertDialogTask(Activity activity, DialogInfo dialogInfo) {
    this.activity = activity;
    this.dialogInfo = dialogInfo;
  }

  @Override
  public void run() {
    if (ActivityUtils.isDestroyed(activity)) {
      return;
    }
    FragmentManager fm = activity.getFragmentManager();
    try {
      // Flushes queued transactions first, so a dialog added by an earlier task is visible to
      // findFragmentByTag. If flushing throws, the task logs and gives up.
      fm.executePendingTransactions();
    } catch (RuntimeException e) {
      AppBootstrap.warnThrowable("appalertdialog executept", e);
      return;
    }
    String tag = "appbrain.internal.AppAlertDialogManager" + dialogInfo.tag;
    if (fm.findFragmentByTag(tag) == null) {
      AlertDialogFactory.show(fm, dialogInfo);
    }
  }
}
