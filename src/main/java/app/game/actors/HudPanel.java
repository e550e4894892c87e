/*
 * Assembles the level's header bar on a horizontally repeating title-bar background. It holds four
 * widgets in the order their cells are added: the moves display, the objective badge, the progress
 * bar and the score banner. The level state comes from the controller's action handler scheduler.
 * From it the progress bar takes the unit type and objective target, and the badge takes the
 * optional effect config. Every widget is built in the constructor and kept in a final field.
 */
package app.game.actors;

import app.game.GameController;
import app.game.level.LevelState;
import app.level.model.ScoringConfig;
import app.board.view.BannerActor;
import app.board.view.MovesHud;
import app.board.view.StarMeterGroup;
import app.board.view.ObjectiveRow;
import app.board.view.RepeatingDrawable;
import app.level.map.GameScreen.Hud;
import app.ui.BaseUi;
import h.d.a.r.a.k.t;

public class HudPanel extends t implements Hud {

  public final MovesHud movesLabel;
  public final ObjectiveRow progressBar;
  public final BannerActor scoreBackground;
  public final StarMeterGroup objectiveBadge;
  public final BaseUi skin;

  @SuppressWarnings("All")
  public HudPanel(GameController shaderHelper) {
    // The skin comes from the nested shaderHelper's context and is used for every widget built
    // below.
    skin = shaderHelper.shaderHelper.getContext();
    h.d.a.n.r.n_2 bgTitlebar = shaderHelper.currentScreen.getRegion("bg-titlebar");
    RepeatingDrawable background = new RepeatingDrawable(bgTitlebar);
    // The repeat mode is set after construction, so this background repeats horizontally instead
    // of using the mode of the one-argument constructor.
    background.repeat = RepeatingDrawable.Repeat.HORIZONTAL;
    this.M0(background);

    // The scheduler must already hold a state when the panel is built, because the level and
    // objective target are read from it right away.
    LevelState levelState = shaderHelper.actionHandler.scheduler.state;
    ScoringConfig levelScore = levelState.level;

    movesLabel = new MovesHud(skin);
    movesLabel.M0(shaderHelper.currentScreen.getDrawable("moves"));

    // score bar
    scoreBackground = new BannerActor(skin, h.d.a.n.a.e, "score_bg");
    scoreBackground.panel.k0(0.5f);

    // progress bar
    progressBar = new ObjectiveRow(skin, levelScore.getUnitType(), levelState.getObjectiveTarget());
    // The progress bar's duration is set to 0.5.
    progressBar.progressBar.duration = 0.5f;
    // objective badge
    objectiveBadge = new StarMeterGroup(shaderHelper.shaderHelper,
        levelScore.hasEffectConfig() ? levelScore.getEffectConfig() : null);

    // add children
    h.d.a.r.a.k.b cellA = this.x0(movesLabel);
    cellA.s = h.d.a.r.a.k.b.N;
    cellA.r(140);
    cellA.f(115);
    cellA.a(10);

    h.d.a.r.a.k.b cell = this.x0(objectiveBadge);
    cell.l(15);
    cell.f(40);
    cell.r(130);

    h.d.a.r.a.k.b cellB = this.x0(progressBar);
    cellB.r(240);
    cellB.f(48);
    cellB.a(1);

    h.d.a.r.a.k.b cellD = this.x0(scoreBackground);
      cellD.r = h.d.a.r.a.k.b.N;
      cellD.r(160);
      cellD.f(64);
      cellD.a(16);
      cellD.m(20);
  }

  @Override
  public void C(h.d.a.n.r.a spriteBatch, float parentAlpha) {
    // Only delegates to the parent, so drawing is unchanged.
    super.C(spriteBatch, parentAlpha);
  }

  @Override
  public h.d.a.r.a.b asGroup() {
    return this;
  }
}
