/*
 * Releases the held session, passing true to Sessions.release, and then publishes the session's
 * handle and state to Notifications; the state is read after the release.
 */
package app.ads;

import app.comeback.Session;
import app.notify.Notifications;

public class SessionReleaseTask implements Runnable {
    public final Session session;

    public SessionReleaseTask(Session session) {
        this.session = session;
    }

    @Override
    public void run() {
        Sessions.release(this.session, true);
        Session something = this.session;
        Notifications.publish(null, something.handle, something.getState());
    }
}
