package app.notify;

import app.ads.OverlayManager;
import app.ads.TrackingSettings;
import app.core.SdkPrefs;

/**
 * Static singleton to decide if ads should be enabled based on the "ads_time" preference.
 */
public final class AdsEnabler {
    public static final AdsEnabler instance = new AdsEnabler();

    public long adsTime = -1;

    public static void applySettings() {
        // The default of 1, like -1 before applying, means ads are on.
        instance.adsTime = SdkPrefs.instance.getSdkPrefs().getLong("ads_time", 1);
        boolean adsEnabled = instance.isAdsEnabled();
        TrackingSettings.getInstance().enabled = adsEnabled;
        OverlayManager.enabled = adsEnabled;
    }

    public boolean isAdsEnabled() {
        // -1 and 1 are flags meaning enabled; 0 disables; any other value is a time in
        // milliseconds after which ads turn on.
        if (adsTime == -1) {
            return true;
        }
        if (adsTime == 1) {
            return true;
        }
        if (adsTime == 0) {
            // Disable ads if this is set to 0
            return false;
        }
        // For example adsTime 1700000000000 keeps ads off until the clock passes that moment.
        return System.currentTimeMillis() > adsTime;
    }
}
