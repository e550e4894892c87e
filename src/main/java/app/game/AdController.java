/*
 * Bundles ad-related actions for a game activity. The static method stores new ad settings in
 * Interstitials, in default preferences and in the SDK preferences, then pushes the resulting
 * enabled flag to tracking and overlays. Instance methods show a held exit ad, log events through
 * a listener chosen by a feature flag, and start sharing. The exit ad is read from activity, while
 * host is the context for sharing.
 */
package app.game;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import common.remote.Notifications;

import chooser.ShareActivity;

import com.zalnonex.match.MainActivityWithAds;

import app.ads.AdStarter;
import app.ads.EventLogger2;
import app.ads.FeatureFlags;
import app.ads.NoOpEventListener;
import app.ads.OverlayManager;
import app.ads.RemoteSettings;
import app.ads.TrackingSettings;
import app.interstitial.EventListener;

import app.notify.AdsEnabler;
import app.core.PrefsEditor;
import app.core.PrefsReader;
import app.core.SdkPrefs;
import ads.interstitial.Interstitials;
import app.ui.Tag;

public class AdController implements Tag {
  public static void updateAdSettings(
      MainActivityWithAds act, boolean adsEnabled, long earliestUseTime) {
    Interstitials.init(act);
    // Returns before any write when both values match what Interstitials already holds, so
    // repeating a call with, say, (true, 5000) writes no preferences.
    if (Interstitials.adsEnabled == adsEnabled && Interstitials.earliestUseTime == earliestUseTime) {
      return;
    }
    Interstitials.adsEnabled = adsEnabled;
    Interstitials.earliestUseTime = earliestUseTime;
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(act).edit();
    editor.putLong("ih_earliestuse", earliestUseTime);
    editor.putBoolean("ih_adenabled", adsEnabled);
    editor.apply();

    AdsEnabler adsEnabler = AdsEnabler.instance;
    // Encodes the flag as 1 or 0. The state pushed below comes from isAdsEnabled afterwards, not
    // straight from the argument.
    adsEnabler.adsTime = adsEnabled ? 1L : 0L;
    PrefsReader prefs = SdkPrefs.instance.getSdkPrefs();
    PrefsEditor prefsEditor = new PrefsEditor(prefs);
    prefsEditor.putLong("ads_time", adsEnabler.adsTime);
    prefsEditor.apply();
    boolean enabled = adsEnabler.isAdsEnabled();
    TrackingSettings.getInstance().enabled = enabled;
    OverlayManager.enabled = enabled;
  }

  public AdController(final MainActivityWithAds activity, final MainActivityWithAds host) {
    this.activity = activity;
    this.host = host;
  }

  public final MainActivityWithAds activity;
  public final MainActivityWithAds host;

  public String getConfigString(String key, String defVal) {
    return RemoteSettings.RemoteSettingsHolder.instance.stringReader.get(key, defVal);
  }

  public void showPendingAd(MainActivityWithAds host) {
    Interstitials.InterstitialData s = activity.exitAd;
    // The field is cleared before showing, so each stored exit ad is handed over from it at most
    // once.
    activity.exitAd = null;
    AdStarter.showInterstitial(host, s);
  }

  public void logEvent(String category, int n) {
    EventListener log;
    // The listener is chosen on each call, so turning the feature flag off sends later events to
    // NoOpEventListener.
    if (FeatureFlags.instance.isEnabled())
      log = EventLogger2.getInstance();
    else
      log = new NoOpEventListener();
    log.onEvent(category, n);
  }

  public void shareIntent(Intent intent) {
    Intent shareIntent = new Intent(host, ShareActivity.class);
    shareIntent.putExtra(Intent.EXTRA_INTENT, intent);
    Notifications.startShare(host, shareIntent);
  }

}
