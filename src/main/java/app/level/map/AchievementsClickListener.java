/*
 * Handles a tap on the home screen's achievements icon. It logs a home/button/achievment analytics
 * event with value 1, then casts the game's connector to SignInManager and opens achievements.
 */
package app.level.map;

import ad.Analytics;
import app.social.signin.SignInManager;
import h.d.a.r.a.b;
import h.d.a.r.a.l.d_2;

public class AchievementsClickListener extends d_2 {
  public final HomeScreen scene;

  public AchievementsClickListener(HomeScreen scene) {
    this.scene = scene;
  }

  @Override public void b(d_2.a event, b actor) {
    String contentType = "home";
    String itemId = "button";
    String itemName = "achievment";
    Analytics.logEvent(contentType, itemId, itemName, 1L);
    ((SignInManager) scene.game.connector).showAchievements();
  }
}
