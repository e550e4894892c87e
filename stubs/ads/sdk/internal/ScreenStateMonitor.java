// Stand-in for the open-measurement SDK's screen state monitor (ads.sdk.internal).
package ads.sdk.internal;

import android.content.Context;

public final class ScreenStateMonitor {
    public static final ScreenStateMonitor INSTANCE = new ScreenStateMonitor();
    public Context context;
    public SessionManager listener;
    public ScreenStateReceiver receiver;
    public boolean registered;
    public boolean screenOff;

    public void notifyState() {
        if (listener != null) listener.onScreenState(screenOff);
    }
}
