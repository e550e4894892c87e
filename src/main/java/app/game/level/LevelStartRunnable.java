/*
 * Starts the level through the controller, then, if the level state has an introduction, passes
 * the built explanation to the screen's setBlaster. If a booster introduction can be shown, it
 * checks that the level config names a known booster type and shows that booster's dialog on the
 * current screen. Dismissing the dialog calls dismissBonus with the same booster info.
 */
package app.game.level;

import app.game.GameController;
import app.level.map.GameScreen;
import app.ui.PopupDialog;
import app.core.AppBootstrap;

public class LevelStartRunnable implements Runnable {
  public final LevelController2 controller;

  public LevelStartRunnable(LevelController2 controller) {
    this.controller = controller;
  }

  @Override
  public void run() {
    controller.startLevel();
    if (controller.state.hasIntroduction()) {
      ((GameScreen) controller.view).setBlaster(controller.state.buildExplanation());
    }
    if (controller.state.canShowBoosterIntroduction()) {
      LevelController2 controller = this.controller;
      LevelState state = controller.state;
      LevelController2.LevelView screen = controller.view;
      AppBootstrap.checkState(state.canShowBoosterIntroduction(), "isBoosterIntroduction == false");
      // Fails when the config has no booster type, reporting the level's baseValue.
      AppBootstrap.checkStateFormatted(
          state.level.getDataConfig().hasPowerType(),
          "Missing booster type %s", state.level.baseValue);
      Boosters.InfoBooster info = Boosters.findByType(
          state.level.getDataConfig().getPowerType());
      AppBootstrap.checkState(
          info != null,
          new StringBuilder("Unknown inlevel-booster type: ").append(
              state.level.getDataConfig().getPowerType()).toString());
      GameScreen gameScreen = (GameScreen) screen;
      GameController game = gameScreen.game;
      PopupDialog dialog = Boosters.showBoosterDialog(
          game, info,
          () -> gameScreen.dismissBonus(info));
      game.currentScreen.showDialog(dialog);
    }
  }
}
