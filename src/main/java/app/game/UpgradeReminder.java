/*
 * A re-engagement reminder that, when shown, schedules further re-engagement notifications.
 */
package app.game;

import android.content.Context;

import com.zalnonex.match.OnUpgradeBroadcastReceiver;

import app.notify.ReminderReceiver;
import app.game.level.ReengagementNotifications;
import app.notify2.ReengagementManager;

public class UpgradeReminder extends ReminderReceiver.ReengagementReminder {
  public UpgradeReminder(OnUpgradeBroadcastReceiver receiver, int id) {
    super(id);
  }

  @Override
  public void show(Context context) {
    // Schedules the missing-you notification first, then asks ReengagementManager for a schedule
    // with 2 and 1209600 seconds.
    ReengagementNotifications.scheduleMissingYou();
    ReengagementManager.get().schedule(
        2, 2 * 7 * 24 * 3600 /*14 days*/);
  }
}
