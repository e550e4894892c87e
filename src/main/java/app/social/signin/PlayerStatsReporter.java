/*
 * Handles the player-stats load started after a successful sign-in. If the result's status check
 * passes and stats are present, each stat is logged to analytics through reportStat, scaled by a
 * per-stat factor.
 */
package app.social.signin;

import h.g.b.d.d.j.j_2;
import h.g.b.d.d.j.k_2;
import h.g.b.d.h.u.a;

public class PlayerStatsReporter implements k_2 {
    public final SignInManager signInManager;

    public PlayerStatsReporter(SignInManager signInManager) {
      this.signInManager = signInManager;
    }

    @Override
    public void onResult(j_2 result) {
      // The cast assumes the result is a stats result; any other result type throws
      // ClassCastException here.
      h.g.b.d.h.u.c_2.a statsResult = (h.g.b.d.h.u.c_2.a) result;
      if (statsResult.getStatus().H1()) {
        a playerStats = statsResult.getPlayerStats();
        if (playerStats != null) {
          // reportStat skips a value of -1 and truncates the scaled value, so 0.357 with factor
          // 100 is logged as 35, and 2.5 with factor 60 as 150.
          SignInManager.reportStat(signInManager, "churn", playerStats.x(), 100f);
          SignInManager.reportStat(signInManager, "session_seconds", playerStats.F1(), 60f);
          SignInManager.reportStat(signInManager, "last_played_days", playerStats.r1(), 1f);
          SignInManager.reportStat(signInManager, "purchases", playerStats.z0(), 1f);
          SignInManager.reportStat(signInManager, "sessions", playerStats.D(), 1f);
          SignInManager.reportStat(signInManager, "session_percentile", playerStats.v0(), 100f);
          SignInManager.reportStat(signInManager, "spend_percentile", playerStats.J(), 100f);
          SignInManager.reportStat(signInManager, "spend_probability", playerStats.y0(), 100f);
        }
      }
    }
  }
