package com.zalnonex.match;

import app.notify.ReminderReceiver;

/**
 * Adds no behavior to ReminderReceiver; only declares the nested UpgradeInfo holder.
 */
public class OnUpgradeBroadcastReceiver extends ReminderReceiver {

  public static class UpgradeInfo {
    public int mode;
    public int minVersion;
    public int latestVersion;
  }

}
