/*
 * Changes the flags of a session's Notification in place; nothing in this class posts the
 * notification again.
 */
package app.ads;

import android.app.Notification;

import app.comeback.Session;

/** Ends sessions. */
public final class Sessions {
    private Sessions() {
    }

    /** A released session's notification stops being ongoing; dismissable lets the user swipe it away. */
    public static void release(Session session, boolean dismissable) {
        Notification notification = session.getState();
        // Clearing the bit with AND-NOT leaves every other flag as it was.
        notification.flags &= ~Notification.FLAG_ONGOING_EVENT;
        // When dismissable is false, FLAG_NO_CLEAR stays as it was.
        if (dismissable) {
            notification.flags &= ~Notification.FLAG_NO_CLEAR;
        }
    }
}
