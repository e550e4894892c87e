/*
 * Posts system notifications through NotificationManager with the context from
 * app.common.Notifications; the private constructor keeps the class static-only.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/** Posts notifications of the SDK. */
public final class Notifications {
    private Notifications() {
    }

    /** Posts or replaces the notification with this tag (may be null) and id. */
    public static void publish(String tag, int id, Notification notification) {
        ((NotificationManager) app.common.Notifications.getContext().getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(tag, id, notification);
    }
}
