/*
 * Builds and posts a notification from a NotificationConfig: it makes sure the "default" channel
 * exists, wraps the target activity intent in a pending intent from TrackActivityReceiver, and
 * hands the built notification to the system under the config's id.
 */
package app.common.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.zalnonex.TrackActivityReceiver;

import app.core.CompatBase;
import app.notify.NotificationConfig;
import app.res.StringRes;

/** Posts a configured notification; a tap goes through TrackActivityReceiver to its activity. */
public final class Notifications {
    public static void showNotification(Context context, NotificationConfig config, Bundle extras) {
        CompatBase compat = CompatBase.getInstance();
        // Called on every post, so the channel exists before the builder below names it.
        compat.createChannel(context, "default", context.getString(StringRes.notification_channel_default_name),
                context.getString(StringRes.notification_channel_default_desc), NotificationManager.IMPORTANCE_DEFAULT);
        Intent target = new Intent(context, config.activity);
        if (extras != null) {
            target.putExtras(extras);
        }
        Notification notification = compat.createBuilder(context, "default")
                .setContentTitle(config.title)
                .setContentText(config.text)
                .setSmallIcon(config.smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), config.largeIcon))
                .setContentIntent(TrackActivityReceiver.createPendingIntent(context, config.label, target))
                .setAutoCancel(true)
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(config.notificationId, notification);
    }
}
