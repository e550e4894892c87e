// Stand-in for the open-measurement SDK's screen on/off receiver (ads.sdk.internal).
package ads.sdk.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ScreenStateReceiver extends BroadcastReceiver {
    public final ScreenStateMonitor monitor;

    public ScreenStateReceiver(ScreenStateMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) monitor.screenOff = true;
        else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction()) || Intent.ACTION_USER_PRESENT.equals(intent.getAction())) monitor.screenOff = false;
        else return;
        monitor.notifyState();
    }
}
