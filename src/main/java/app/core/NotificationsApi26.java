/*
 * Supplies the Android 8.0 (API 26) forms of the notification helpers: builders are created
 * against a channel id, and channels are registered with the system NotificationManager. It
 * extends ScreenProbe, so it keeps the screen and storage probes from its parent classes.
 */
package app.core;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.O)
public class NotificationsApi26 extends ScreenProbe {

    @Override
    public Notification.Builder createBuilder(Context context, String mockChannelId) {
        return new Notification.Builder(context, mockChannelId);
    }

    @Override
    public void createChannel(Context context, String id, String name, String description, int importance) {
        // Registering a channel id that already exists updates its name and description rather
        // than adding a second channel.
        NotificationChannel channel = new NotificationChannel(id, name,
                importance);
        channel.setDescription(description);
        NotificationManager mNotificationManager =
                context.getSystemService(NotificationManager.class);
        mNotificationManager.createNotificationChannel(channel);
    }

    @Override
    public boolean isInstantApp2(Context context) {
        // Delegates to the PackageHelper singleton.
        return PackageHelper.getInstance().isInstantApp();
    }
}
