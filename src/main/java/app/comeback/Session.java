/*
 * Pairs an int handle with a Notification, both final and set once by the constructor; getState
 * returns that same notification.
 */
package app.comeback;

import android.app.Notification;

/** Work that the user sees as a notification while it runs: the notification's id and the notification. */
public class Session {
    public final int handle;
    public final Notification notification;

    public Session(int handle, Notification notification) {
        this.handle = handle;
        this.notification = notification;
    }

    public Notification getState() {
        return notification;
    }
}
