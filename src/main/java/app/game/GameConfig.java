/*
 * Holds the single process-wide game configuration behind getInstance, which fails its state check
 * until instance is set. checkString validates a string resource.
 */
package app.game;

import android.content.Context;

import app.core.AppBootstrap;
import app.board.view.LevelConfig;

import java.util.Collections;

public abstract class GameConfig {
  public static GameConfig instance;
  public LevelConfig config;
  public final Context appContext;

  /**
   * Keeps the application context, so the static instance does not hold on to the passed context.
   */
  public GameConfig(Context context) { this.appContext = context.getApplicationContext(); }

  public static GameConfig getInstance() {
    AppBootstrap.checkState(instance != null, "game config not initialized");
    return instance;
  }

  public final void checkString(int expectedId) {
    if (Collections.emptySet().contains(expectedId)) {
      AppBootstrap.checkState(appContext.getString(expectedId).isEmpty(), "String not empty");
    } else {
      // Fails the check when the resource is empty or reads PLACEHOLDER.
      String boxTxt = appContext.getString(expectedId);
      AppBootstrap.checkState(!boxTxt.isEmpty() && !boxTxt.equals("PLACEHOLDER"),
          "String missing");
    }
  }
}
