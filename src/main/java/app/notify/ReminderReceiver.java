/*
 * Shows upgrade reminders when a broadcast arrives, at most once per reminder version. onReceive
 * builds a fixed list from the game configuration's upgrade info: an update notification and an
 * UpgradeReminder. It compares each reminder's version with the last version stored under that
 * reminder's preference key. A reminder is shown only when its version is newer, and the new
 * version is then recorded. Reminder subclasses supply the key and the show action.
 */
package app.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.common.util.Notifications;

import com.zalnonex.match.MainActivityWithAds;
import com.zalnonex.match.OnUpgradeBroadcastReceiver;

import app.core.AppBootstrap;
import app.game.GameConfig;
import app.game.UpgradeReceiverProvider;
import app.game.UpgradeReminder;
import app.game.board.AttributeResolver;
import app.res.AttrRes;
import app.res.StringRes;

import app.util.text.format.StringFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Broadcast receiver that shows each reminder once for every new version.
 */
public abstract class ReminderReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The cast requires every concrete subclass to be an OnUpgradeBroadcastReceiver.
        final OnUpgradeBroadcastReceiver receiver = (OnUpgradeBroadcastReceiver) this;
        final GameConfig gameConfig = GameConfig.getInstance();
        List<Reminder> reminders = Collections.emptyList();
        // Without an upgrade provider the list stays empty, and the broadcast only logs the
        // warning.
        if (!(gameConfig instanceof UpgradeReceiverProvider)) {
            AppBootstrap.warnMessage("gameConfig has no notification config");
        } else {
            final OnUpgradeBroadcastReceiver.UpgradeInfo upgradeReceiver =
                    ((UpgradeReceiverProvider) gameConfig).getUpgradeReceiver();
            NotificationConfig.NotificationConfigBuilder builder = new NotificationConfig.NotificationConfigBuilder();
            builder.label = StringFormatter.begin("update_").append(upgradeReceiver.minVersion).toString();
            builder.notificationId = 1337;
            builder.largeIcon = AttributeResolver.instance.resolveAttr(AttrRes.app_bitmap_icon);
            builder.smallIcon = AttributeResolver.instance.resolveAttr(AttrRes.notification_icon);
            builder.title = context.getString(StringRes.update_notification_title);
            builder.text = context.getString(StringRes.update_notification_message,
                    upgradeReceiver.latestVersion);
            builder.activity = MainActivityWithAds.class;
            ArrayList<Reminder> list = new ArrayList<Reminder>();
            // The notification's version is minVersion, so it appears once minVersion exceeds the
            // stored value.
            list.add(new NotificationReminder(upgradeReceiver.minVersion, builder.build()));
            list.add(new UpgradeReminder(receiver, 1));
            reminders = Collections.unmodifiableList(list);
        }
        for (Reminder reminder : reminders) {
            // A missing key reads as 0, so any positive version shows the first time. For example,
            // stored 3 with version 5 shows the reminder and stores 5, while version 3 is skipped.
            int lastVersion = preferences.getInt(reminder.key, 0);
            if (reminder.version > lastVersion) {
                reminder.show(context);
                // The version is stored only after show returns, so a show that throws is tried
                // again on the next broadcast.
                preferences.edit().putInt(reminder.key, reminder.version).apply();
            }
        }
    }


    /**
     * A reminder that shows a notification after an update.
     */
    public static class NotificationReminder extends Reminder {
        public final NotificationConfig notification;

        public NotificationReminder(int version, NotificationConfig notification) {
            super("upgrade_last_notification", version);
            this.notification = notification;
        }

        @Override
        public void show(Context context) {
            Notifications.showNotification(context, notification, new Bundle());
        }
    }

    /**
     * All reengagement reminders share one preference key, so they track a single last-shown
     * version between them.
     */
    public abstract static class ReengagementReminder extends Reminder {
        public ReengagementReminder(int version) {
            super("upgrade_last_reengagement", version);
        }
    }

    public abstract static class Reminder {
        /**
         * Names the preference that holds the last version shown. Reminders with equal keys share
         * that value.
         */
        public final String key;
        public final int version;

        public Reminder(String key, int version) {
            this.key = key;
            this.version = version;
        }

        public abstract void show(Context context);
    }
}
