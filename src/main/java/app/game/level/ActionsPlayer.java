/*
 * Runnable that has the game screen play a list of actions. When playback finishes, its callback
 * calls the screen's handleBonus(null, false) and then starts the bonus round, handing it onDone
 * to run afterwards.
 */
package app.game.level;

import app.level.map.GameScreen;

import java.util.List;

/** Plays actions on the level view, then runs the bonus round. */
public class ActionsPlayer implements Runnable {
  public final LevelController2 controller;
  public final List actions;
  public final Runnable onDone;

  public ActionsPlayer(LevelController2 controller, List actions, Runnable onDone) {
    this.controller = controller;
    this.actions = actions;
    this.onDone = onDone;
  }

  @Override
  public void run() {
    ((GameScreen) controller.view).playActions(actions, new Runnable() {
      @Override
      public void run() {
        ((GameScreen) controller.view).handleBonus(null, false);
        LevelController2.runBonusRound(controller, onDone);
      }
    });
  }
}
