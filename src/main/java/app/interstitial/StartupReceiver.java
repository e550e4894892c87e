package app.interstitial;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ads.RemoteSettings;

public class StartupReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /**
     * Stores the given value only if no value is stored yet.
     */
    public static void saveOnce(String key) {
        // Only the first key stored is kept; later calls do nothing while a value is present.
        if (RemoteSettings.RemoteSettingsHolder.instance.getReferrer() == null) {
            RemoteSettings.RemoteSettingsHolder.instance.saveReferrer(key);
        }
    }
}
