/*
 * Sets up rewarded video ads for the game activity. onCreate reads network ids from string
 * resources, and per-network weights plus an overall enable chance from remote settings. It starts
 * Chartboost whenever an id exists. If a random draw passes the chance, it picks one network by
 * weighted random choice, then wraps the result for logging and guarding into adProvider. onStart
 * creates the in-app and exit interstitials, onResume cancels reengagement notifications, and
 * onPause reschedules them from the game state.
 */
package com.zalnonex.match;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.chartboost.sdk.Chartboost;
import com.unity3d.ads.UnityAds;

import app.ads.AdStarter;

import app.core.MediationSetup;

import app.interstitial.StringStore;

import app.chartboost.ChartboostRegistry;

import ads.interstitial.Interstitials;
import ads.interstitial.Interstitials.InterstitialData;
import engine.core.interstitial.PrivacyConsent;

import ads.rewarded.ChartboostRewardedAdapter;

import app.game.GameActivity;
import app.game.GameController;
import app.game.LoggingVideoAd;

import app.game.level.BarrierUnlockListener;
import app.game.level.GameEventBus;
import app.game.level.ReengagementNotifications;

import engine.core.ui.ads.AdHelper;

import engine.core.ads.AdCallback;
import engine.core.ads.AdConfig;
import engine.core.ads.AdProvider;
import engine.core.ads.AdmobAdProvider;
import engine.core.ads.GuardedAdProvider;
import engine.core.ads.NullAdProvider;

import engine.core.unity.UnityAdapter;

import app.ads.RemoteSettings;

import monetize.AdManager;

public class MainActivityWithAds extends GameActivity implements h.g.c.b.a {

  public static final String TAG = MainActivityWithAds.class.getSimpleName();

  /**
   * After onCreate, holds a LoggingVideoAd around the chosen provider, wrapped in
   * GuardedAdProvider unless it already is one.
   */
  public AdProvider adProvider;
  
  public AdManager adManager;

  public InterstitialData inAppAd;
  public InterstitialData exitAd;
  public AdHelper adHelper;
  public h.d.a.r.a.b cornerButton;
  public final app.core2.StatsReporter sampling = new app.core2.StatsReporter();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AdStarter.init(this);
    adManager = new AdManager();

    AdConfig adConfig = new AdConfig();
    final String chartboostId = getString(R.string.chartboost_app_id);
    final String chartboostSig = getString(R.string.chartboost_sig);
    adConfig.chartboostId = chartboostId;
    adConfig.chartboostSignature = chartboostSig;
    adConfig.unityId = getString(R.string.unity_id);
    String adMobAdUnitId = getString(R.string.admob_rewarded_id);
    // An empty resource leaves admobAdUnitId unset, which later makes canUseAdMob false.
    if (!adMobAdUnitId.isEmpty()) {
      adConfig.admobAdUnitId = adMobAdUnitId;
    }

    // Every network reports rewards through this one callback, which ignores the reward value and
    // runs rewardedVideoCallback.
    final AdCallback coinsRewardCallback = reward -> rewardedVideoCallback.run();

    StringStore si = RemoteSettings.RemoteSettingsHolder.instance.stringReader;

    // The defaults are 0 for Chartboost and 1 for Unity and AdMob, and an unparsable remote value
    // keeps them.
    double chartboostWeight = 0.0;
    try {
      chartboostWeight = Double.parseDouble(
          si.get("chartboost_ads", Double.toString(0)));
    } catch (NumberFormatException nfe) {
    }
    double unityWeight = 1;
    try {
      unityWeight = Double.parseDouble(
          si.get("unity_ads", Double.toString(1)));
    } catch (NumberFormatException nfe) {
    }
    double admobWeight = 1;
    try {
      admobWeight = Double.parseDouble(
          si.get("rewarded_admob_ads", Double.toString(1)));
    } catch (NumberFormatException nfe) {
    }

    AdProvider adProvider = new NullAdProvider();
    ChartboostRewardedAdapter chartboostAdapter = null;

    // Chartboost starts and registers whenever an id is configured, even if video ads end up off
    // or another network wins. Its adapter only serves once enabled is set in the CHARTBOOST case.
    if (!TextUtils.isEmpty(adConfig.chartboostId)) {
      String appId = adConfig.chartboostId;
      String appSignature = adConfig.chartboostSignature;

      chartboostAdapter = new ChartboostRewardedAdapter(this, coinsRewardCallback);
      // Restricted privacy consent limits Chartboost to non-behavioral data use.
      Chartboost.setPIDataUseConsent(
          this,
          PrivacyConsent.isRestricted()
              ? Chartboost.CBPIDataUseConsent.NO_BEHAVIORAL
              : Chartboost.CBPIDataUseConsent.UNKNOWN);

      Chartboost.startWithAppId(getApplicationContext(), appId, appSignature);
      ChartboostRegistry.register("Home Screen", chartboostAdapter.delegate);

      addListener(chartboostAdapter);
    }


    // video ads are enabled with the configured chance,
    // then one of the available networks is picked randomly
    boolean enabled;
    // If the remote value does not parse, chance stays 0 and video ads are disabled. If the
    // setting is absent, adConfig.adsEnabledChance applies.
    double chance = 0;
    try {
      chance = Double.parseDouble(si.get("video_ads", Double.toString(adConfig.adsEnabledChance)));
    } catch (NumberFormatException nfe) {
    }
    // Math.random is in [0,1), so a chance of 1 always enables ads and 0 never does.
    enabled = Math.random() < chance;

    if (enabled) {
      boolean canUseChartboost = chartboostAdapter != null;
      boolean canUseUnityAds = !TextUtils.isEmpty(adConfig.unityId) && Build.VERSION.SDK_INT >= 19;
      boolean canUseAdMob = !TextUtils.isEmpty(adConfig.admobAdUnitId);
      // Zeroing an unusable network's weight removes its slice from the sum, so the draw lands
      // only on usable networks.
      if (!canUseChartboost) chartboostWeight = 0;
      if (!canUseUnityAds) unityWeight = 0;
      if (!canUseAdMob) admobWeight = 0;
      // For example, with weights 0, 1 and 1 the angle falls in [0,2). An angle of 0.4 passes the
      // Unity check after 0 is subtracted, and 1.5 reaches AdMob as 0.5 after both subtractions.
      // If all weights are 0, no check passes and the result is NONE.
      double spinnerAngle = (chartboostWeight + unityWeight + admobWeight) * Math.random();
      AdConfig.Network netChoice;

      // each network owns a slice of the weight sum in turn;
      // an angle outside every usable slice selects no network
      if (spinnerAngle < chartboostWeight && canUseChartboost) {
        netChoice = AdConfig.Network.CHARTBOOST;
      } else if ((spinnerAngle -= chartboostWeight) < unityWeight && canUseUnityAds) {
        netChoice = AdConfig.Network.UNITY;
      } else if ((spinnerAngle -= unityWeight) < admobWeight && canUseAdMob) {
        netChoice = AdConfig.Network.ADMOB;
      } else {
        netChoice = AdConfig.Network.NONE;
      }

      switch (netChoice) {
        case ADMOB: {
          String adUnitId = adConfig.admobAdUnitId;
          adProvider = new AdmobAdProvider(this, coinsRewardCallback, adUnitId);
          adProvider = adProvider instanceof GuardedAdProvider ? adProvider : new GuardedAdProvider(adProvider);
          break;
        }
        case CHARTBOOST: {
          // This case is only reached when canUseChartboost is true, so the adapter is non-null
          // here.
          chartboostAdapter.enabled = true;
          adProvider = chartboostAdapter;
          break;
        }
        case UNITY: {
          UnityAdapter delegate = new UnityAdapter(this, coinsRewardCallback);
          adProvider = delegate;
          // Unity is initialized only when it is chosen, and its adapter is added as a listener so
          // it receives the activity's callbacks.
          UnityAds.initialize(this, adConfig.unityId, delegate.listener);
          MediationSetup.configure();
          addListener(delegate);
          break;
        }
        case NONE: {
          adProvider = new NullAdProvider();
          break;
        }
      }
    }
    // The logging wrapper is applied in every case, including a NullAdProvider when video ads are
    // off.
    adProvider = new LoggingVideoAd(this, adProvider);
    this.adProvider = adProvider instanceof GuardedAdProvider ? adProvider : new GuardedAdProvider(adProvider);
  }

  @Override
  public void onStart() {
    super.onStart();
    // exitAd doubles as the marker for one-time creation. If it comes back null, both
    // interstitials are created again on the next start.
    if (exitAd == null) {
      inAppAd = Interstitials.createInterstitial(this, Interstitials.Location.IN_APP);
      exitAd = Interstitials.createInterstitial(this, Interstitials.Location.EXIT);
      if (inAppAd != null) {
        inAppAd.maybe = true;
      }
    }
    AdStarter.init(this);
  }

  @Override
  public void w() {
  }

  @Override
  public void m() {
    // Refetches the sync state only once it is loaded. It then queues a task that calls every
    // SIGNED_IN listener on the event bus with a null argument.
    if (syncManager.isLoaded()) {
      syncManager.fetchState();
    }
    runnableQueue.accept(new Runnable() {
      @Override
      public void run() {
        GameEventBus bus = GameEventBus.instance();
        for (GameEventBus.GameEventListener listener : bus.listeners) {
          if (listener.event == GameEventBus.GameEvent.SIGNED_IN) {
            listener.onEvent(null);
          }
        }
      }
    });
  }

  @Override
  public void onBackPressed() {
    // Chartboost consumes the back press while one of its ads is open
    if (Chartboost.onBackPressed()) {
      gameView.requestFocus();
      return;
    }
    // Both branches refocus the game view and return without calling super, so back never finishes
    // the activity.
    gameView.requestFocus();
    return;
  }

  @Override
  public void onResume() {
    // Pending reengagement notifications are cancelled before the activity resumes, and they are
    // scheduled again in onPause.
    ReengagementNotifications.cancelAll();

    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
    String unlockPref = "pref_unlock_barrier";
    // Only the key's presence matters here, not its value. Each resume adds a new listener for as
    // long as the key remains.
    if (sp.contains(unlockPref)) {
      GameController controller = gameController;
      syncManager.addListener(new BarrierUnlockListener(this, controller, syncManager));
    }

    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Rescheduling runs after super.onPause, using the controller's current game state.
    ReengagementNotifications.rescheduleForState(this, gameController);
  }

}
