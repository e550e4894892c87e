/*
 * Drives sign-in to the game services client and what follows from it. The constructor builds the
 * helper's API client only once, guarded by the helper's setup flag, and wraps that client in a
 * GamesBridge. An action that needs a connection, such as showing achievements or leaderboards, is
 * stored in pendingAction before a connect is started on the UI thread. The success callback m()
 * runs and clears that action and loads player stats. The failure callback w() logs the outcome
 * and may offer a retry dialog.
 */
package app.social.signin;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.Scope;

import app.core.CompatBase;
import app.core.MediationSetup;
import app.core.ResultCallback;
import ad.Analytics;
import app.resources.StringIds;

import java.util.List;

public class SignInManager implements GamesModels, h.g.c.b.a {
  public Activity activity;
  public final GamesModels.Observer callbacks;
  public final h.g.c.b gameHelper;
  public final SharedPreferences prefs;
  public h.g.c.b.a listener;

  /** An action that is pending on the connection to the API client. */
  public PendingAction pendingAction;

  public class PendingAction implements Runnable {
    public final String name;

    public PendingAction(String name) {
      this.name = name;
    }

    @Override
    public void run() {}
  }

  /**
   * The name is used as the analytics label and is logged exactly as spelled.
   */
  public final PendingAction achievementsAction = new PendingAction("achievments") {
    @Override
    public void run() {
      showAchievements();
    }
  };

  public final PendingAction leaderboardAction = new PendingAction("leaderboard") {
    @Override
    public void run() {
      showLeaderboards();
    }
  };

  /**
   * Its run does nothing. w() checks for this action by identity and shows no retry dialog when it
   * fails.
   */
  public final PendingAction autoConnectAction = new PendingAction("auto_connect_with_dialog");

  public SignInManager(Activity activity, h.g.c.b.a listener, ResultCallback<Runnable> mainThreadPoster) {
    this.activity = activity;
    this.listener = listener;
    gameHelper = new h.g.c.b(activity, 1 | 4 | 8);
    MediationSetup.init();

    gameHelper.p = false;

    // Set up the game helper with this listener and build its API client.
    h.g.c.b helper = gameHelper;
    // Setup may happen only once per helper; a second setup throws.
    boolean setupDone = helper.a_4;
    if (setupDone) {
      throw new IllegalStateException("GameHelper: you cannot call GameHelper.setup() more than once!");
    }
    helper.s = this;
    // A builder is created here only when none was prepared earlier. The API and scopes are added
    // according to the bits in helper.j.
    if (helper.g_4 == null) {
      if (setupDone) {
        throw new IllegalStateException("GameHelper: you called GameHelper.createApiClientBuilder() after calling setup. You can only get a client builder BEFORE performing setup.");
      }
      h.g.b.d.d.j.e_2.a builder = new h.g.b.d.d.j.e_2.a(helper.e);
      h.d.a.e_2.p(helper, "Must provide a connected listener");
      builder.l.add(helper);
      h.d.a.e_2.p(helper, "Must provide a connection failed listener");
      builder.m.add(helper);
      if ((helper.j & 1) != 0) {
        h.g.b.d.d.j.a api = h.g.b.d.h.f_2.f;
        h.g.b.d.h.f_2.a apiOptions = helper.h_4;
        h.d.a.e_2.p(api, "Api must not be null");
        h.d.a.e_2.p(apiOptions, "Null options are not permitted for this Api");
        builder.g.put(api, apiOptions);
        List impliedScopes = api.a.a(apiOptions);
        builder.b.addAll(impliedScopes);
        builder.a_4.addAll(impliedScopes);
        Scope scope = h.g.b.d.h.f_2.d;
        h.d.a.e_2.p(scope, "Scope must not be null");
        builder.a_4.add(scope);
      }
      if ((helper.j & 8) != 0) {
        Scope scope = h.g.b.d.e.d_2.e;
        h.d.a.e_2.p(scope, "Scope must not be null");
        builder.a_4.add(scope);
        builder.a(h.g.b.d.e.d_2.f);
      }
      helper.g_4 = builder;
    }
    // The client is built, the builder is discarded, and the setup flag is set, in this order, so
    // no builder can be requested afterwards.
    helper.i = helper.g_4.b();
    helper.g_4 = null;
    helper.a_4 = true;
    callbacks = new GamesBridge(activity, gameHelper.f(), mainThreadPoster);
    // Mode 0 is Context.MODE_PRIVATE.
    prefs = activity.getSharedPreferences("social", 0);
  }

  public final h.g.b.d.d.j.e_2 getApiClient() {
    return gameHelper.f();
  }

  /** Returns the user's display name and id if signed in, empty otherwise. */
  public SignInInformation getSignInInformation() {
    h.g.b.d.d.j.e_2 client = gameHelper.i;

    boolean connected = client != null && client.l();
    if (connected) {
      h.g.b.d.h.g_2 player = h.g.b.d.h.f_2.l.getCurrentPlayer(gameHelper.f());
      if (player != null) {
        // With the "gp:" prefix, an id "42" gives the prefixed id "gp::42".
        return new SignInInformation("gp:", connected, player.getDisplayName(), player.y1());
      } else {
        return new SignInInformation("gp:", connected, null, null);
      }
    } else {
      return SignInInformation.EMPTY;
    }
  }

  public boolean isSignedIn() {
    h.g.b.d.d.j.e_2 client = gameHelper.i;
    return client != null && client.l();
  }

  @SuppressWarnings("deprecation")
  public void showAchievements() {
    if (isSignedIn()) {
      activity.startActivityForResult(h.g.b.d.h.f_2.h_4.getAchievementsIntent(getApiClient()),
          h.g.c.b.u);
    } else {
      // On a successful connect, m() runs this action, which then takes the signed-in branch and
      // opens the screen.
      pendingAction = achievementsAction;
      connectOnUiThread();
    }
  }

  @SuppressWarnings("deprecation")
  public void showLeaderboards() {
    if (isSignedIn()) {
      activity.startActivityForResult(h.g.b.d.h.f_2.j.getAllLeaderboardsIntent(getApiClient()),
          h.g.c.b.u);
    } else {
      pendingAction = leaderboardAction;
      connectOnUiThread();
    }
  }

  public void connectOnUiThread() {
    // The connect call is always posted to the UI thread, whatever thread calls this method.
    activity.runOnUiThread(gameHelper::b);
  }

  /**
   * A null action logs nothing. Otherwise the event uses the action's name, with value 1 for
   * success and 0 for failure.
   */
  public final void reportOutcome(PendingAction pendingAction, boolean success) {
    if (pendingAction != null) {
      Analytics.logEventWithValue("social", pendingAction.name, success ? "success" : "fail", (success ? 1 : 0));
    }
  }

  @Override
  public void m() {
    // Analytics reports.
    Analytics.postLog(5, "gsignin=1");
    prefs.edit().putBoolean("connectOnStart", true).apply();

    // The action runs, its outcome is logged, and then it is cleared, so a later connect does not
    // repeat it.
    if (pendingAction != null) {
      pendingAction.run();
    }
    reportOutcome(pendingAction, true);
    pendingAction = null;

    if (listener != null) {
      listener.m();
    }

    // Load all interesting player stats.
    h.g.b.d.h.f_2.n.loadPlayerStats(getApiClient(),false).setResultCallback(new PlayerStatsReporter(this));
  }

  public static void reportStat(final SignInManager signInManager, final String key, float value, float factor) {
    // -1 is skipped. Otherwise the value is scaled and cast, which truncates toward zero, so 0.999
    // with factor 100 is logged as 99.
    if (value != -1) {
      long scaledValue = (long) (factor * value);
      Analytics.logEventWithValue("player", "stats", key, scaledValue);
    }
  }

  @Override
  public void w() {
    if (listener != null) {
      listener.w();
    }
    Analytics.postLog(5, "gsignin=0");
    reportOutcome(pendingAction, false);

    // Offer a retry when a requested action could not sign in.
    PendingAction failedAction = pendingAction;
    // A failure with no pending action, or with the auto-connect action, shows no dialog.
    if (failedAction != null && failedAction != autoConnectAction) {
      int title = StringIds.login_to_google_games_failed;
      int retryOk = StringIds.try_again;

      CompatBase.DialogStyle b = CompatBase.getInstance().getDialogStyle(activity);
      b.builder.setTitle(title);
      b.builder.setMessage(StringIds.retry_login_message);

      // The retry listener keeps its own reference to the failed action, so clearing pendingAction
      // below does not lose it.
      b.builder.setPositiveButton(retryOk, new RetryClickListener(this, "retry", failedAction));
      b.builder.setNegativeButton(android.R.string.cancel,
          new CancelAutoLoginListener(this, "retry"));
      b.builder.create().show();
    }

    pendingAction = null;
  }
}
