package com.zalnonex.match;

import app.notify.ReminderReceiver;

/**
 * Adds no behavior to ReminderReceiver; only declares the nested UpgradeVersions holder.
 */
public class OnUpgradeBroadcastReceiver extends ReminderReceiver {

  public static class UpgradeVersions {
    public int fromVersion;
    public int toVersion;
    public int upgradeCount;
  }

}
