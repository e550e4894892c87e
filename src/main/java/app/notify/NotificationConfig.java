/*
 * Holds the fixed settings of a notification. It can be built only through
 * NotificationConfigBuilder, whose build method checks every field before the private constructor
 * copies them.
 */
package app.notify;

import android.app.Activity;

import app.core.AppBootstrap;

/**
 * Configuration for a notification.
 */
public class NotificationConfig {
    public final String title;
    public final String text;
    public final int notificationId;
    public final String label;
    public final int smallIcon;
    public final int largeIcon;
    public final Class<? extends Activity> activity;

    private NotificationConfig(NotificationConfigBuilder notificationConfigBuilder) {
        title = notificationConfigBuilder.title;
        text = notificationConfigBuilder.text;
        notificationId = notificationConfigBuilder.notificationId;
        label = notificationConfigBuilder.label;
        smallIcon = notificationConfigBuilder.smallIcon;
        largeIcon = notificationConfigBuilder.largeIcon;
        activity = notificationConfigBuilder.activity;
    }

    public static class NotificationConfigBuilder {
        public String title;
        public String text;
        /**
         * -1 marks an unset ID, so build rejects a builder whose notificationId was never
         * assigned. Any other value, including 0, passes.
         */
        public int notificationId = -1;
        public String label;
        public int smallIcon;
        public int largeIcon;
        public Class<? extends Activity> activity;

        /**
         * Each check goes through AppBootstrap.checkState. Icons must be positive resource IDs, so
         * 0 counts as missing.
         */
        public NotificationConfig build() {
            AppBootstrap.checkState(title != null, "title missing");
            AppBootstrap.checkState(text != null, "test missing");
            AppBootstrap.checkState(notificationId != -1, "notificationId missing");
            AppBootstrap.checkState(label != null, "label missing");
            AppBootstrap.checkState(smallIcon > 0, "small icon missing");
            AppBootstrap.checkState(largeIcon > 0, "large icon missing");
            AppBootstrap.checkState(activity != null, "activity missing");

            return new NotificationConfig(this);
        }
    }
}
