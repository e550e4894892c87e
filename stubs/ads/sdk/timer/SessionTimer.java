// Stand-in for the open-measurement SDK's session timer (ads.sdk.timer).
package ads.sdk.timer;

public final class SessionTimer {
    public static final SessionTimer INSTANCE = new SessionTimer();
    public boolean running;

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
