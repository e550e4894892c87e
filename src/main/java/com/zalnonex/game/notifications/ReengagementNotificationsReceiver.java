/*
 * Turns a scheduled reengagement broadcast into a notification. It drops the event when the
 * manager is already initialized. Otherwise it looks up the registration for the intent's request
 * code and shows that registration's notification only if it accepts the intent extras. Known
 * codes without a registration are dropped quietly, and unknown codes log a warning.
 */
package com.zalnonex.game.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.common.util.Notifications;

import app.core.AppBootstrap;

import app.notify2.ReengagementManager;

public class ReengagementNotificationsReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context ctx, Intent intent) {
    boolean visible = ReengagementManager.get().initialized;

    if (visible) {
      AppBootstrap.warnMessage("received reengagement event while app is visible");
      return;
    }
    ReengagementManager manager = ReengagementManager.get();
    // A missing extra yields -1, which fails the positive check below.
    int requestCode = intent.getIntExtra("ren.request_code", -1);
    AppBootstrap.checkState(requestCode > 0, null);
    ReengagementManager.Registration reengagement = manager.registrations.get(requestCode);
    // known codes without a pending reengagement are ignored silently
    if (reengagement == null && manager.requestCodes.contains(requestCode)) {
      return;
    }
    if (reengagement == null) {
      AppBootstrap.warnMessage("No reengagement found for code: " + requestCode);
      return;
    }
    if (reengagement.accepts(intent.getExtras())) {
      Notifications.showNotification(manager.context, reengagement.config, intent.getExtras());
    }
  }
}
