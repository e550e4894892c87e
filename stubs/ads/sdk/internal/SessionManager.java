// Stand-in for the open-measurement SDK's session manager (ads.sdk.internal): volume and screen state of the running sessions.
package ads.sdk.internal;

import ads.sdk.events.VolumeListener;
import ads.sdk.events.VolumeObserver;
import ads.sdk.timer.SessionTimer;

public final class SessionManager implements VolumeListener {
    public static final SessionManager INSTANCE = new SessionManager();
    public VolumeObserver volumeObserver;
    public float volume;
    public SessionRegistry registry;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /** The session timer runs only while the screen is on. */
    public void onScreenState(boolean screenOff) {
        if (screenOff) SessionTimer.INSTANCE.stop();
        else SessionTimer.INSTANCE.start();
    }
}
