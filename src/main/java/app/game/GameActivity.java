/*
 * Builds and runs the game screen with its ads, sync, sign-in and billing. onCreate links a
 * ProgressManager to a device-local file store and to a remote store layered over a merging local
 * file. It then creates the GameController and its view, and adds a banner below the game when a
 * time check passes. When sync reaches DEVICE_LOCAL, a listener turns ads on with the stored start
 * time. onResume fetches state each time, onPause saves the action log, and onDestroy stops
 * sign-in and takes down the billing connection.
 */
package app.game;

import android.app.backup.BackupManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalnonex.match.MainActivityWithAds;
import com.google.android.gms.internal.ads.zzxq;

import ad.Analytics;
import ad.BannerView;
import app.res.StringRes;
import billing.BillingManager;
import app.core.ActivityUtils;
import app.core.AppBootstrap;
import app.core.AppMetadata;
import app.core.Environment;
import app.core.ResultCallback;
import app.game.level.ActionStore;
import app.stats.merge.ProgressManager;
import app.stats.merge.StatsMerger;
import app.level.model.Leaderboard;
import app.level.model.Level2;
import h.c.m.store.StoreDialog;
import app.level.map.HomeOverlay;
import app.level.map.HomeScreen;
import app.level.map.LevelMapScreen;
import app.social.signin.GamesBridge;
import app.social.signin.GamesModels;
import app.social.signin.SignInManager;
import app.sync.MergingFileStore;
import app.sync.SyncedStore;
import app.sync.VersionedMerger;
import app.res.StringRes;
import app.ui.BaseActivity;
import app.ui.BaseScreen;
import app.ui.BaseUi;
import app.ui.PopupDialog;
import app.ui.PromptDialog;
import billing.client.BillingService;
import billing.internal.Logger;
import engine.backend.config.AdRequestConfig;
import h.g.e.y;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class GameActivity extends BaseActivity {
  public View bannerView;
  public GameController gameController;
  public FrameLayout rootLayout;
  public GamesModels gameHelper;
  public ActionStore actionLog;
  public View gameView;
  public ProgressManager syncManager;

  public BackupManager backupManager;

  public final ProgressManager.StateListener syncListener =
      new ProgressManager.StateListener() {
        @Override
        public void onStateChanged(ProgressManager.SyncState state) {
          // Other sync states are ignored. The cast below requires
          // gameController.currentScreen.host to be an AdController when this state arrives.
          if (state == ProgressManager.SyncState.DEVICE_LOCAL) {
            // The device-local state has loaded, so the ad settings can be configured.
            AdController ac =
                (AdController) gameController.currentScreen.host;
            // The sync manager's locally stored start time serves as the earliest ad use time.
            final long earliestUseTime = syncManager.ensureStartTime();
            // ensureStartTime has already run on the listener's thread. Only updateAdSettings,
            // which writes preferences and static ad flags, is moved to the UI thread, and it
            // always enables ads.
            ac.activity.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                AdController.updateAdSettings(ac.host, true, earliestUseTime);
              }
            });
          }
        }
      };

  // Grants the rewarded-video coins and shows a confirmation dialog.
  public final Runnable rewardedVideoCallback = new Runnable() {
    @Override public void run() {
      GameController controller = gameController;
      if (controller != null) {
        // The count 10 goes to onLevelFinished and again into the dialog message, so both must
        // change together. Nothing happens while gameController is null.
        controller.actionHandler.onLevelFinished(10, "rewarded_video");
        // The dialog is built inside the runnable given to p, which reads gameController again
        // when it runs.
        h.d.a.e_2.a_4.p(new Runnable() {
          @Override public void run() {
            BaseUi context = gameController.shaderHelper.getContext();
            PromptDialog.Builder builder = new PromptDialog.Builder(context);
            builder.setTitle(StringRes.title_coins_added);
            builder.message = gameController.formatString(StringRes.message_coins_earned, 10);
            builder.show();
          }
        });
      }
    }
  };

  /**
   * Forwards each result first to the sign-in helper and then, under the bridge's lock, to the
   * bridge. Both casts require gameHelper to be the SignInManager set in onCreate.
   */
  @Override public void onActivityResult(int request, int response, Intent data) {
    super.onActivityResult(request, response, data);
    SignInManager gpgSignIn = (SignInManager) gameHelper;
    gpgSignIn.gameHelper.onActivityResult(request, response, data);
    GamesBridge bridge = (GamesBridge) gpgSignIn.callbacks;
    synchronized (bridge.bridge) {
      bridge.bridge.onActivityResult(request, response, data);
    }
  }

  @Override public void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    // Requires the concrete subclass to be a MainActivityWithAds. The same object then serves as
    // both activity and host of the AdController.
    MainActivityWithAds activity = (MainActivityWithAds) this;
    // The admob_app_id string is handed to the ads SDK here, before the banner is created further
    // down.
    String appId = activity.getString(StringRes.admob_app_id);
    zzxq.zzpw().zza(activity, appId, null, null);

    final AdController adController = new AdController(activity, activity);

    // Screen tracking runs only on a fresh start, not on restore. A subclass named Game is tracked
    // as "/Game".
    if (!isRestored()) {
      Analytics.trackScreen("/" + this.getClass().getSimpleName());
    }
    // Fails early when the game config is not initialized.
    GameConfig.getInstance();
    // Both options are switched off for the view that attachView builds below.
    AdRequestConfig adRequest = new AdRequestConfig();
    adRequest.useSensors = false;
    adRequest.useOrientation = false;
    // Created before the stores, because their saves call backupManager.dataChanged().
    backupManager = new BackupManager(this);
    String version = AppMetadata.getInstance().versionName;
    // The device-local store writes prod_device_local.dat and parses with the Leaderboard parser.
    // It backs the ProgressManager together with StatsMerger, the version name and FRUIT_MATCH's
    // minimum of 235.
    syncManager =
        new ProgressManager(new DeviceLocalStore(this,
                this,
                Leaderboard.DEFAULT_INSTANCE.p(),
                deviceLocalPath()), StatsMerger.statsMerger, version,
            GameVariant.FRUIT_MATCH.minVersion);
    // Registered before onResume calls fetchState.
    syncManager.addListener(syncListener);

    // Gives "prod_syncedstate", the path handed to the remote store.
    String syncedStatePath = prefixedPath("syncedstate");
    SignInManager signInManager = new SignInManager(activity, activity, runnableQueue);
    VersionedMerger versionedMerger = new VersionedMerger<>(StatsMerger.statsMerger);
    y syncedParser = Level2.defaultInstance.p();
    // The fully named app.game.SyncedStore is the local merging store for prod_synced.dat. The
    // imported SyncedStore below is a different class from app.sync, which wraps it with the
    // sign-in API client.
    MergingFileStore local = new app.game.SyncedStore(activity,
        activity,
        Level2.defaultInstance.p(),
        syncedPath(),
        versionedMerger.merger);
    syncManager.remoteStore = new SyncedStore<>(signInManager.activity,
        signInManager.getApiClient(), syncedStatePath, local, versionedMerger,
        syncedParser);

    this.gameHelper = signInManager;
    actionLog = ActionStore.load(this);

    // Shows the banner only while the actor is a HomeScreen, LevelMapScreen or HomeOverlay, and
    // hides it for any other actor. Popups other than StoreDialog leave it as it is, so a popup
    // over the map keeps the banner while the store hides it. The change runs on the main thread,
    // and only when the visibility differs.
    GameController.ActorListener actorListener = actor -> {
      if (bannerView == null) return;
      if (actor instanceof PopupDialog && !(actor instanceof StoreDialog)) return;
      boolean bannerVisible = bannerView.getVisibility() == View.VISIBLE;
      boolean bannerViewOnMap = (actor instanceof HomeScreen)
          || (actor instanceof LevelMapScreen) || (actor instanceof HomeOverlay);
      if (bannerVisible != bannerViewOnMap) {
        final boolean finalBannerViewOnMap = bannerViewOnMap;
        ActivityUtils.runOnMainThread(new Runnable() {
          @Override public void run() {
            bannerView.setVisibility(finalBannerViewOnMap ? View.VISIBLE : View.GONE);
          }
        });
      }
    };
    gameController =
        new GameController(this, syncManager, gameHelper, actorListener, actionLog, adController);

    BaseScreen gameScreen = new GameViewAdapter(gameController);
    gameView = attachView(gameScreen, adRequest);
    com.badlogic.gdx.Gdx.app.setLogLevel(1);

    // The controller's onResume runs on a new background thread, so onCreate goes on without
    // waiting for it.
    new Thread(gameController::onResume).start();
    // Create the linear layout
    LinearLayout rootView = new LinearLayout(this);
    rootView.setOrientation(LinearLayout.VERTICAL);

    // Height 0 with weight 1 lets the game view take all the height the banner leaves.
    LinearLayout.LayoutParams params0 =
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
    rootView.addView(gameView, params0);

    // Both thresholds are in epoch seconds, hence the division by 1000. The banner is created when
    // the current time is past the first threshold or the install time is past the second.
    // Otherwise bannerView stays null and the actor listener returns at once.
    final long currentTimeSeconds = System.currentTimeMillis() / 1000;
    if (currentTimeSeconds > 1450828800/*Dec 23, 2015*/ ||
        AppMetadata.getInstance().getFirstInstallTime()
            > 1449792000/*Dec 11, 2015*/) {
      bannerView = BannerView.create(adController.host, "scmpconf");
      bannerView.setFocusable(false);
      bannerView.setFocusableInTouchMode(false);
      LinearLayout.LayoutParams params1 =
          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
              LinearLayout.LayoutParams.WRAP_CONTENT);
      params1.gravity = Gravity.CENTER;
      rootView.addView(bannerView, params1);
    }

    rootLayout = new FrameLayout(this);
    rootLayout.addView(rootView);
    setContentView(rootLayout);
  }

  /**
   * Calls Environment.verify() first, then prefixes the name, so "synced.dat" becomes
   * "prod_synced.dat".
   */
  public static String prefixedPath(String fname) {
    Environment.verify();
    return "prod_" + fname;
  }
  public static String deviceLocalPath() {
    return prefixedPath("device_local.dat");
  }
  public static String syncedPath() {
    return prefixedPath("synced.dat");
  }

  /**
   * Stops the sign-in helper, then tears down a ready billing client. It disposes the client and
   * marks its connection disconnected under the connection lock. It unbinds only when both
   * connection and binder exist, then shuts down the executor. Exceptions are logged, not thrown,
   * and the finally block sets connectionState to 3 whatever happened.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    SignInManager signIn = (SignInManager) gameHelper;
    signIn.gameHelper.onStop();
    BillingManager iap = gameController.iab;
    if (iap.billingClient.isReady()) {
      // The cast requires gameController.iab's billingClient to be a BillingService.
      BillingService bs = (BillingService) iap.billingClient;
      try {
        bs.disposer.dispose();
        if (bs.connection != null) {
          BillingService.Connection conn = bs.connection;
          synchronized (conn.lock) {
            conn.service = null;
            conn.disconnected = true;
          }
        }
        if (bs.connection != null && bs.binder != null) {
          Logger.debug("BillingClient", "Unbinding from service.");
          bs.context.unbindService(bs.connection);
          bs.connection = null;
        }
        bs.binder = null;
        if (bs.executor != null) {
          bs.executor.shutdownNow();
          bs.executor = null;
        }
      } catch (Exception e) {
        Logger.error("BillingClient", "There was an exception while ending connection: " +
            e);
      } finally {
        bs.connectionState = 3;
      }
    }
  }

  /**
   * I/O and runtime failures while saving are logged and swallowed, so the pause goes on.
   */
  @Override public void onPause() {
    super.onPause();
    try {
      actionLog.save();
    } catch (IOException ignored) {
      AppBootstrap.warnThrowable("saving actions failed", ignored);
    } catch (RuntimeException ignored) {
      AppBootstrap.warnThrowable("saving actions failed", ignored);
    }
  }

  /**
   * A single static queue shared by every instance of the activity and handed to SignInManager in
   * onCreate.
   */
  public static DeferredRunnables runnableQueue = new DeferredRunnables();

  // Queues runnables until ready, then posts them to the main thread.
  public static class DeferredRunnables implements ResultCallback<Runnable> {
    public List<Runnable> pending = new ArrayList<>();
    public boolean ready = false;

    /**
     * Synchronized, so concurrent calls are handled one at a time. A runnable goes to p only once
     * ready is true and a_4 is non-null; otherwise it waits in pending.
     */
    @Override public synchronized void accept(Runnable runnable) {
      if (ready && h.d.a.e_2.a_4 != null) {
        h.d.a.e_2.a_4.p(runnable);
      } else {
        pending.add(runnable);
      }
    }
  }

  /**
   * Preference flag recording that the one-time barrier update has run.
   */
  private static final String PREF_UPDATED_BARRIER_TIMES = "pref_updated_barrier_times_2";

  @Override public void onResume() {
    super.onResume();
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    // Barrier times are updated with the current time only while the flag is unset. The flag is
    // written after the update, and fetchState runs on every resume.
    if (!prefs.getBoolean(PREF_UPDATED_BARRIER_TIMES, false)) {
      long now = System.currentTimeMillis();
      syncManager.updateBarrierTimes(now);
      prefs.edit().putBoolean(PREF_UPDATED_BARRIER_TIMES, true).apply();
    }
    syncManager.fetchState();
  }
}
