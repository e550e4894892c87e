/*
 * In the background, while holding the EventLogger's lock, sends each pending install event to the
 * API under "ev" and removes the events that got a response. Afterwards it schedules the next
 * flush and runs the completion callback.
 */
package app.ads;

import app.comeback.InstallEvent;
import app.comeback.ReferrerResponse;
import app.core.AppBootstrap;
import app.core.BackgroundExecutors;

public class SendEventsTask extends BackgroundExecutors {
    public final EventLogger manager;
    public final Runnable onFinished;
    public final long delay;

    public SendEventsTask(EventLogger eventLogger, long delay, Runnable runnable) {
        this.manager = eventLogger;
        this.delay = delay;
        this.onFinished = runnable;
    }

    @Override
    public Object doInBackground(Object[] params) {
        EventLogger logger = this.manager;
        synchronized (logger) {
            // Sends from an array copy, so events can be removed from pendingEvents during the
            // loop.
            InstallEvent[] events = (InstallEvent[]) logger.pendingEvents.toArray(new InstallEvent[0]);
            for (InstallEvent event : events) {
                ReferrerResponse response;
                String msg = "Sending event: " + event;
                try {
                    response = ApiClient.getInstance().send(event, "ev", ReferrerResponse.DEFAULT.getParserForType());
                } catch (Exception e) {
                    // The first exception stops the pass with false. The failed event and any
                    // later ones stay pending.
                    return false;
                }
                if (response == null) {
                    // A null response keeps the event pending for a later attempt.
                    AppBootstrap.warnMessage("Empty response saving SendAppEvent");
                } else {
                    logger.pendingEvents.remove(event);
                }
            }
            return true;
        }
    }

    @Override
    public void onPostExecute(Object result) {
        Boolean bool = (Boolean) result;
        // For example, a failed send with delay -1 or 600000 flushes after 450000, a failed send
        // with delay 30000 keeps 30000, and a successful send passes the delay through unchanged,
        // including -1.
        long delay = this.delay;
        // After a failed send, retry within 450 seconds at the latest.
        ClickFlusher.flush(!bool && (delay < 0 || delay > 450000) ? 450000 : delay);
        this.onFinished.run();
    }
}
